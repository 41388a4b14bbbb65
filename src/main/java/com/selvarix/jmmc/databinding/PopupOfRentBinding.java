/*
 * Drives the rent-range popup from one ObservableInt index, so that at most one of four option
 * TextViews (tv0To150, tv150To250, tv250To350, tvAbove350) gets the blue background and white text
 * while the rest get the gray background and the text_main_black_01 color. The constructor maps
 * views out of the inflated root and calls invalidateAll to schedule the first pass. After that,
 * setRentIndex and set() calls on the registered ObservableInt raise dirty bits, and
 * executeBindings takes those bits under the lock and repaints all four options together. etMin,
 * etMax and tvSure are only exposed as fields, and nothing here binds them. The static inflate and
 * bind factories build instances, and bind refuses a view whose tag does not name this layout.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;

public class PopupOfRentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values are the slots in the array that mapBindings fills, and the constructor reads
        // slots 5, 6 and 7 for etMin, etMax and tvSure, so any change here must match those casts.
        sViewsWithIds.put(R.id.et_min, 5);
        sViewsWithIds.put(R.id.et_max, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
    }
    @NonNull
    public final EditText etMax;
    @NonNull
    public final EditText etMin;
    /**
     * May be null, and executeBindings then reads the index as 0, so tv0To150 is highlighted when
     * no index has been supplied.
     */
    @Nullable
    private ObservableInt mRentIndex;

    // long field to indicate when bindings are dirty
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tv0To150;
    @NonNull
    public final TextView tv150To250;
    @NonNull
    public final TextView tv250To350;
    @NonNull
    public final TextView tvAbove350;
    @NonNull
    public final TextView tvSure;

    public PopupOfRentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which is the slot 0 that setRentIndex registers
        // the ObservableInt in.
        super(bindingComponent, root, 1);
        // 8 is the slot count, covering indices 0 to 7 that are cast below; the root LinearLayout
        // is slot 0 and the four options are slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etMax = (EditText) bindings[6];
        this.etMin = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv0To150 = (TextView) bindings[1];
        this.tv0To150.setTag(null);
        this.tv150To250 = (TextView) bindings[2];
        this.tv150To250.setTag(null);
        this.tv250To350 = (TextView) bindings[3];
        this.tv250To350.setTag(null);
        this.tvAbove350 = (TextView) bindings[4];
        this.tvAbove350.setTag(null);
        this.tvSure = (TextView) bindings[7];
        setRootTag(root);
        // Forces a full first pass, so all four options get their colors even if setRentIndex is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests against 0x3, so either this
                // bit or the rentIndex bit 0x1 repaints every option.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.rentIndex is accepted and any other id returns false; a value that is not an
        // ObservableInt fails the cast with ClassCastException.
        if (BR.rentIndex == variableId) {
            setRentIndex((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRentIndex(@Nullable ObservableInt RentIndex) {
        // Registers the new ObservableInt in slot 0, so its later set() calls arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, RentIndex);
        this.mRentIndex = RentIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rentIndex);
        // Schedules executeBindings, which then reads the new index and restyles the options.
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getRentIndex() {
        return mRentIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRentIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRentIndex(ObservableInt RentIndex, int fieldId) {
        // ObservableInt.set notifies a whole-object change, which arrives as BR._all, so a plain
        // set() marks the 0x1 bit and causes a repaint.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change made during
        // this pass sets new bits and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rentIndexInt3 = false;
        boolean rentIndexInt0 = false;
        boolean rentIndexInt2 = false;
        android.graphics.drawable.Drawable rentIndexInt3TvAbove350AndroidDrawableSolidBlueRoundCornerBgTvAbove350AndroidDrawableSolidGrayRoundCornerBg = null;
        int rentIndexInt3TvAbove350AndroidColorWhiteTvAbove350AndroidColorTextMainBlack01 = 0;
        int rentIndexInt2Tv250To350AndroidColorWhiteTv250To350AndroidColorTextMainBlack01 = 0;
        int rentIndexInt0Tv0To150AndroidColorWhiteTv0To150AndroidColorTextMainBlack01 = 0;
        android.graphics.drawable.Drawable rentIndexInt2Tv250To350AndroidDrawableSolidBlueRoundCornerBgTv250To350AndroidDrawableSolidGrayRoundCornerBg = null;
        android.graphics.drawable.Drawable rentIndexInt1Tv150To250AndroidDrawableSolidBlueRoundCornerBgTv150To250AndroidDrawableSolidGrayRoundCornerBg = null;
        int rentIndexInt1Tv150To250AndroidColorWhiteTv150To250AndroidColorTextMainBlack01 = 0;
        ObservableInt rentIndex = mRentIndex;
        int rentIndexGet = 0;
        boolean rentIndexInt1 = false;
        android.graphics.drawable.Drawable rentIndexInt0Tv0To150AndroidDrawableSolidBlueRoundCornerBgTv0To150AndroidDrawableSolidGrayRoundCornerBg = null;

        // Entered on the first pass (0x2) or after any index change (0x1); the colors are resolved
        // from resources only here.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null index, rentIndexGet stays 0. For example, index 2 makes only
                // rentIndexInt2 true, so tv250To350 turns blue with white text and the other three
                // turn gray; an index of 4 or -1 matches no option and leaves all four gray.
                if (rentIndex != null) {
                    // read RentIndex.get()
                    rentIndexGet = rentIndex.get();
                }


                // read RentIndex.get() == 3
                rentIndexInt3 = (rentIndexGet) == (3);
                // read RentIndex.get() == 0
                rentIndexInt0 = (rentIndexGet) == (0);
                // read RentIndex.get() == 2
                rentIndexInt2 = (rentIndexGet) == (2);
                // read RentIndex.get() == 1
                rentIndexInt1 = (rentIndexGet) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(rentIndexInt3) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rentIndexInt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rentIndexInt2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rentIndexInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read RentIndex.get() == 3 ? @drawable/solid_blue_round_corner_bg : @drawable/solid_gray_round_corner_bg
                rentIndexInt3TvAbove350AndroidDrawableSolidBlueRoundCornerBgTvAbove350AndroidDrawableSolidGrayRoundCornerBg = ((rentIndexInt3) ? (getDrawableFromResource(tvAbove350, R.drawable.solid_blue_round_corner_bg)) : (getDrawableFromResource(tvAbove350, R.drawable.solid_gray_round_corner_bg)));
                // read RentIndex.get() == 3 ? @color/white : @color/text_main_black_01
                rentIndexInt3TvAbove350AndroidColorWhiteTvAbove350AndroidColorTextMainBlack01 = ((rentIndexInt3) ? (getColorFromResource(tvAbove350, R.color.white)) : (getColorFromResource(tvAbove350, R.color.text_main_black_01)));
                // read RentIndex.get() == 0 ? @drawable/solid_blue_round_corner_bg : @drawable/solid_gray_round_corner_bg
                rentIndexInt0Tv0To150AndroidDrawableSolidBlueRoundCornerBgTv0To150AndroidDrawableSolidGrayRoundCornerBg = ((rentIndexInt0) ? (getDrawableFromResource(tv0To150, R.drawable.solid_blue_round_corner_bg)) : (getDrawableFromResource(tv0To150, R.drawable.solid_gray_round_corner_bg)));
                // read RentIndex.get() == 0 ? @color/white : @color/text_main_black_01
                rentIndexInt0Tv0To150AndroidColorWhiteTv0To150AndroidColorTextMainBlack01 = ((rentIndexInt0) ? (getColorFromResource(tv0To150, R.color.white)) : (getColorFromResource(tv0To150, R.color.text_main_black_01)));
                // read RentIndex.get() == 2 ? @drawable/solid_blue_round_corner_bg : @drawable/solid_gray_round_corner_bg
                rentIndexInt2Tv250To350AndroidDrawableSolidBlueRoundCornerBgTv250To350AndroidDrawableSolidGrayRoundCornerBg = ((rentIndexInt2) ? (getDrawableFromResource(tv250To350, R.drawable.solid_blue_round_corner_bg)) : (getDrawableFromResource(tv250To350, R.drawable.solid_gray_round_corner_bg)));
                // read RentIndex.get() == 2 ? @color/white : @color/text_main_black_01
                rentIndexInt2Tv250To350AndroidColorWhiteTv250To350AndroidColorTextMainBlack01 = ((rentIndexInt2) ? (getColorFromResource(tv250To350, R.color.white)) : (getColorFromResource(tv250To350, R.color.text_main_black_01)));
                // read RentIndex.get() == 1 ? @drawable/solid_blue_round_corner_bg : @drawable/solid_gray_round_corner_bg
                rentIndexInt1Tv150To250AndroidDrawableSolidBlueRoundCornerBgTv150To250AndroidDrawableSolidGrayRoundCornerBg = ((rentIndexInt1) ? (getDrawableFromResource(tv150To250, R.drawable.solid_blue_round_corner_bg)) : (getDrawableFromResource(tv150To250, R.drawable.solid_gray_round_corner_bg)));
                // read RentIndex.get() == 1 ? @color/white : @color/text_main_black_01
                rentIndexInt1Tv150To250AndroidColorWhiteTv150To250AndroidColorTextMainBlack01 = ((rentIndexInt1) ? (getColorFromResource(tv150To250, R.color.white)) : (getColorFromResource(tv150To250, R.color.text_main_black_01)));
        }
        // Applies the resolved background and text color to each option. All four are written on
        // every pass, so the option that lost the selection is reset to gray in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv0To150, rentIndexInt0Tv0To150AndroidDrawableSolidBlueRoundCornerBgTv0To150AndroidDrawableSolidGrayRoundCornerBg);
            this.tv0To150.setTextColor(rentIndexInt0Tv0To150AndroidColorWhiteTv0To150AndroidColorTextMainBlack01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv150To250, rentIndexInt1Tv150To250AndroidDrawableSolidBlueRoundCornerBgTv150To250AndroidDrawableSolidGrayRoundCornerBg);
            this.tv150To250.setTextColor(rentIndexInt1Tv150To250AndroidColorWhiteTv150To250AndroidColorTextMainBlack01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv250To350, rentIndexInt2Tv250To350AndroidDrawableSolidBlueRoundCornerBgTv250To350AndroidDrawableSolidGrayRoundCornerBg);
            this.tv250To350.setTextColor(rentIndexInt2Tv250To350AndroidColorWhiteTv250To350AndroidColorTextMainBlack01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAbove350, rentIndexInt3TvAbove350AndroidDrawableSolidBlueRoundCornerBgTvAbove350AndroidDrawableSolidGrayRoundCornerBg);
            this.tvAbove350.setTextColor(rentIndexInt3TvAbove350AndroidColorWhiteTvAbove350AndroidColorTextMainBlack01);
        }
    }
    @NonNull
    public static PopupOfRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupOfRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.popup_of_rent into root, attaches it only when
        // attachToRoot is true, and returns this binding type.
        return DataBindingUtil.<PopupOfRentBinding>inflate(inflater, R.layout.popup_of_rent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupOfRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupOfRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.popup_of_rent, null, false), bindingComponent);
    }
    @NonNull
    public static PopupOfRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupOfRentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of popup_of_rent must carry the tag "layout/popup_of_rent_0". A view from
        // another layout, or one with a null tag, throws a RuntimeException that reports the tag
        // it found.
        if (!"layout/popup_of_rent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupOfRentBinding(bindingComponent, view);
    }
}
