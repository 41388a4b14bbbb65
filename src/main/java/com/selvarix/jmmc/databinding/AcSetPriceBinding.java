/*
 * Binds the ac_set_price layout's views to nine variables: three price strings and six
 * ObservableBoolean flags. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * listeners and requests a rebind. A change inside a registered ObservableBoolean reaches
 * onFieldChange, which sets the same bit. executeBindings takes and clears the bits under the
 * lock, then recomputes text, text colours and backgrounds only for the views whose bit, or the
 * invalidate-all bit 0x200, is set. The static inflate and bind factories build instances, and
 * bind first checks the root view's layout tag.
 */
package com.selvarix.jmmc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;

/**
 * Each boolean variable drives the selected look of one option view: isChecked0 drives tvOld, and
 * isChecked1 through isChecked5 drive tv1 through tv5. The strings fill the two price editors and
 * two labels.
 */
public class AcSetPriceBinding extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here and resolves only this layout's
     * own views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no binding expression to their slot in the bindings array. Slots 11
     * to 18 follow the tagged views in slots 0 to 10, giving the 19 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must match the index read from bindings in the constructor;
        // base_toolbar in slot 11 becomes baseToolbar.
        sViewsWithIds.put(R.id.base_toolbar, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);
        sViewsWithIds.put(R.id.tips, 13);
        sViewsWithIds.put(R.id.tv_know, 14);
        sViewsWithIds.put(R.id.guide_price, 15);
        sViewsWithIds.put(R.id.seekbar_layout, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.price_sb, 18);
    }
    // views
    @NonNull
    public final com.selvarix.jmmc.ui.view.TitleToolbar baseToolbar;
    @NonNull
    public final android.widget.EditText etHolidays;
    @NonNull
    public final android.widget.EditText etNormal;
    @NonNull
    public final android.widget.TextView guidePrice;
    @NonNull
    public final android.view.View line;
    /**
     * Written only by executeBindings, from maxHolidayPrice wrapped in fixed text; outside callers
     * cannot reach it.
     */
    @NonNull
    private final android.widget.TextView tvMaxHolidayPrice;
    @NonNull
    public final android.widget.SeekBar priceSb;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout seekbarLayout;
    @NonNull
    public final android.widget.LinearLayout tips;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tvGuidePrice;
    @NonNull
    public final android.widget.TextView tvKnow;
    @NonNull
    public final android.widget.TextView tvOld;
    @NonNull
    public final android.widget.TextView tvSubmit;
    // variables
    @Nullable
    private String mHolidayPrice;
    /**
     * Watched through listener slot 0, and owns dirty bit 0x1; drives tv5.
     */
    @Nullable
    private android.databinding.ObservableBoolean mIsChecked5;
    /**
     * Watched through listener slot 1, and owns dirty bit 0x2; drives tv4.
     */
    @Nullable
    private android.databinding.ObservableBoolean mIsChecked4;
    @Nullable
    private String mNormalPrice;
    /**
     * Watched through listener slot 2, and owns dirty bit 0x4; drives tv3.
     */
    @Nullable
    private android.databinding.ObservableBoolean mIsChecked3;
    @Nullable
    private String mMaxHolidayPrice;
    /**
     * Watched through listener slot 3, and owns dirty bit 0x8; drives tv2.
     */
    @Nullable
    private android.databinding.ObservableBoolean mIsChecked2;
    /**
     * Watched through listener slot 4, and owns dirty bit 0x10; drives tv1.
     */
    @Nullable
    private android.databinding.ObservableBoolean mIsChecked1;
    /**
     * Watched through listener slot 5, and owns dirty bit 0x20; drives tvOld's colour and
     * background.
     */
    @Nullable
    private android.databinding.ObservableBoolean mIsChecked0;

    /**
     * Pulls every view out of the inflated tree by slot, clears the binding tags on the views that
     * carry expressions, and marks all bindings dirty so the first pass fills every view.
     */
    public AcSetPriceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable listener slots, 0 to 5, that the setIsChecked methods
        // register into.
        super(bindingComponent, root, 6);
        // 19 covers slots 0 to 18: the tagged views in 0 to 10 and the id-mapped views in 11 to
        // 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.baseToolbar = (com.selvarix.jmmc.ui.view.TitleToolbar) bindings[11];
        this.etHolidays = (android.widget.EditText) bindings[3];
        // Clears the tag that mapBindings used to find this view, so the view's tag is left free.
        this.etHolidays.setTag(null);
        this.etNormal = (android.widget.EditText) bindings[1];
        this.etNormal.setTag(null);
        this.guidePrice = (android.widget.TextView) bindings[15];
        this.line = (android.view.View) bindings[17];
        this.tvMaxHolidayPrice = (android.widget.TextView) bindings[4];
        this.tvMaxHolidayPrice.setTag(null);
        this.priceSb = (android.widget.SeekBar) bindings[18];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekbarLayout = (android.widget.RelativeLayout) bindings[16];
        this.tips = (android.widget.LinearLayout) bindings[13];
        this.tv1 = (android.widget.TextView) bindings[6];
        this.tv1.setTag(null);
        this.tv2 = (android.widget.TextView) bindings[7];
        this.tv2.setTag(null);
        this.tv3 = (android.widget.TextView) bindings[8];
        this.tv3.setTag(null);
        this.tv4 = (android.widget.TextView) bindings[9];
        this.tv4.setTag(null);
        this.tv5 = (android.widget.TextView) bindings[10];
        this.tv5.setTag(null);
        this.tvGuidePrice = (android.widget.TextView) bindings[2];
        this.tvGuidePrice.setTag(null);
        this.tvKnow = (android.widget.TextView) bindings[14];
        this.tvOld = (android.widget.TextView) bindings[5];
        this.tvOld.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[12];
        // Links the root view to this binding, so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it schedules reads these
        // view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags. Every group mask in executeBindings includes 0x200,
        // so this one bit refreshes all views. The constructor's call also overwrites the all-ones
        // initial value.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it now, so several changes made together
        // share a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use. Any set bit,
        // including 0x200, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.holidayPrice == variableId) {
            setHolidayPrice((String) variable);
        }
        else if (BR.isChecked5 == variableId) {
            setIsChecked5((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.isChecked4 == variableId) {
            setIsChecked4((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.normalPrice == variableId) {
            setNormalPrice((String) variable);
        }
        else if (BR.isChecked3 == variableId) {
            setIsChecked3((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.maxHolidayPrice == variableId) {
            setMaxHolidayPrice((String) variable);
        }
        else if (BR.isChecked2 == variableId) {
            setIsChecked2((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.isChecked1 == variableId) {
            setIsChecked1((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.isChecked0 == variableId) {
            setIsChecked0((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the string and sets bit 0x40, which refreshes only etHolidays on the next pass. Null
     * is accepted.
     */
    public void setHolidayPrice(@Nullable String HolidayPrice) {
        this.mHolidayPrice = HolidayPrice;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.holidayPrice);
        super.requestRebind();
    }
    @Nullable
    public String getHolidayPrice() {
        return mHolidayPrice;
    }
    /**
     * Replaces the observable for tv5. updateRegistration moves listener slot 0 to the new object,
     * so the old object's later changes no longer mark this binding dirty.
     */
    public void setIsChecked5(@Nullable android.databinding.ObservableBoolean IsChecked5) {
        // Must run before the field is assigned, so the slot-0 listener follows the same object
        // executeBindings will read.
        updateRegistration(0, IsChecked5);
        this.mIsChecked5 = IsChecked5;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isChecked5);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsChecked5() {
        return mIsChecked5;
    }
    /**
     * Same pattern as setIsChecked5, but with listener slot 1 and bit 0x2, for tv4.
     */
    public void setIsChecked4(@Nullable android.databinding.ObservableBoolean IsChecked4) {
        updateRegistration(1, IsChecked4);
        this.mIsChecked4 = IsChecked4;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked4);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsChecked4() {
        return mIsChecked4;
    }
    /**
     * Sets bit 0x80, which refreshes both etNormal and the tvGuidePrice label built from the same
     * string.
     */
    public void setNormalPrice(@Nullable String NormalPrice) {
        this.mNormalPrice = NormalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.normalPrice);
        super.requestRebind();
    }
    @Nullable
    public String getNormalPrice() {
        return mNormalPrice;
    }
    /**
     * Listener slot 2 and bit 0x4, for tv3; the slot must match case 2 in onFieldChange.
     */
    public void setIsChecked3(@Nullable android.databinding.ObservableBoolean IsChecked3) {
        updateRegistration(2, IsChecked3);
        this.mIsChecked3 = IsChecked3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isChecked3);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsChecked3() {
        return mIsChecked3;
    }
    /**
     * Sets bit 0x100, which rebuilds only the tvMaxHolidayPrice sentence.
     */
    public void setMaxHolidayPrice(@Nullable String MaxHolidayPrice) {
        this.mMaxHolidayPrice = MaxHolidayPrice;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.maxHolidayPrice);
        super.requestRebind();
    }
    @Nullable
    public String getMaxHolidayPrice() {
        return mMaxHolidayPrice;
    }
    /**
     * Listener slot 3 and bit 0x8, for tv2.
     */
    public void setIsChecked2(@Nullable android.databinding.ObservableBoolean IsChecked2) {
        updateRegistration(3, IsChecked2);
        this.mIsChecked2 = IsChecked2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isChecked2);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsChecked2() {
        return mIsChecked2;
    }
    /**
     * Listener slot 4 and bit 0x10, for tv1.
     */
    public void setIsChecked1(@Nullable android.databinding.ObservableBoolean IsChecked1) {
        updateRegistration(4, IsChecked1);
        this.mIsChecked1 = IsChecked1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isChecked1);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsChecked1() {
        return mIsChecked1;
    }
    /**
     * Listener slot 5 and bit 0x20, for tvOld.
     */
    public void setIsChecked0(@Nullable android.databinding.ObservableBoolean IsChecked0) {
        updateRegistration(5, IsChecked0);
        this.mIsChecked0 = IsChecked0;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isChecked0);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsChecked0() {
        return mIsChecked0;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration, so case 0 must stay paired with isChecked5 and so on. It returns true
     * only when a dirty bit was set, which lets the base class schedule a rebind. Unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsChecked5((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsChecked4((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsChecked3((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsChecked2((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsChecked1((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsChecked0((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableBoolean reports a change to its value under BR._all, so that id marks tv5
     * dirty. Any other field id is ignored and returns false.
     */
    private boolean onChangeIsChecked5(android.databinding.ObservableBoolean IsChecked5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1: only BR._all sets bit 0x2.
     */
    private boolean onChangeIsChecked4(android.databinding.ObservableBoolean IsChecked4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: only BR._all sets bit 0x4.
     */
    private boolean onChangeIsChecked3(android.databinding.ObservableBoolean IsChecked3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: only BR._all sets bit 0x8.
     */
    private boolean onChangeIsChecked2(android.databinding.ObservableBoolean IsChecked2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: only BR._all sets bit 0x10.
     */
    private boolean onChangeIsChecked1(android.databinding.ObservableBoolean IsChecked1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: only BR._all sets bit 0x20.
     */
    private boolean onChangeIsChecked0(android.databinding.ObservableBoolean IsChecked0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a setter that runs during this pass
        // sets fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass sees the same value even if
        // a setter replaces a field partway through.
        java.lang.String holidayPrice = mHolidayPrice;
        android.databinding.ObservableBoolean isChecked5 = mIsChecked5;
        // These booleans start false, so a missing ObservableBoolean renders its option as
        // unselected: gray background and text_main_black_01.
        boolean IsChecked5AndroidBooleanTrue = false;
        android.graphics.drawable.Drawable tv5TvBackgroundAndTv5BackgroundAndroidBooleanTrueTv5AndroidDrawableHollowBlue16Bg = null;
        android.databinding.ObservableBoolean isChecked4 = mIsChecked4;
        boolean IsChecked4AndroidBooleanTrue = false;
        android.graphics.drawable.Drawable Tv4TvBackgroundTv4BackgroundIsChecked4AndroidBooleanTrueTv4AndroidDrawableHollowBlue16BgTv4AndroidDrawableHollowGray16Bg = null;
        java.lang.String normalPrice = mNormalPrice;
        java.lang.String TvGuidePriceTvGuidePriceNormalPriceNormalPrice = null;
        android.databinding.ObservableBoolean isChecked3 = mIsChecked3;
        boolean IsChecked3AndroidBooleanTrue = false;
        android.graphics.drawable.Drawable tv3TvBackgroundTv3BackgroundIsChecked3AndroidBooleanTrueTv3AndroidDrawableHollowBlue16BgTv3AndroidDrawableHollowGray16Bg = null;
        java.lang.String tvMaxHolidayPriceTvMaxHolidayPriceMaxHolidayPriceMaxHolidayPrice = null;
        java.lang.String maxHolidayPrice = mMaxHolidayPrice;
        android.databinding.ObservableBoolean isChecked2 = mIsChecked2;
        boolean IsChecked2AndroidBooleanTrue = false;
        android.graphics.drawable.Drawable tv2TvBackgroundTv2BackgroundIsChecked2AndroidBooleanTrueTv2AndroidDrawableHollowBlue16BgTv2AndroidDrawableHollowGray16Bg = null;
        android.databinding.ObservableBoolean isChecked1 = mIsChecked1;
        boolean IsChecked1AndroidBooleanTrue = false;
        android.graphics.drawable.Drawable Tv1TvBackgroundTv1BackgroundIsChecked1AndroidBooleanTrueTv1AndroidDrawableHollowBlue16BgTv1AndroidDrawableHollowGray16Bg = null;
        // Colour ints start at 0, but each is applied only under the same mask that computed it,
        // so a 0 never reaches a view.
        int Tv3TvTextColorTv3TextColorIsChecked3AndroidBooleanTrueTvTextTv3AndroidColorTextMainBlueTvTextTv3AndroidColorTextMainBlack01 = 0;
        int Tv2TvTextColorTv2TextColorIsChecked2AndroidBooleanTrueTvTextTv2AndroidColorTextMainBlueTvTextTv2AndroidColorTextMainBlack01 = 0;
        int tv5TvTextColorAndTv5TextViewTextColorTv5TextColorIsChecked5AndroidBooleanTrueTvTextTv5AndroidColorTextMainBlueTvTextTv5AndroidColorTextMainBlack01 = 0;
        int Tv1TvTextColorTv1TextColorIsChecked1AndroidBooleanTrueTvTextTv1AndroidColorTextMainBlueTvTextTv1AndroidColorTextMainBlack01 = 0;
        android.databinding.ObservableBoolean isChecked0 = mIsChecked0;
        android.graphics.drawable.Drawable tvOldTvOldBackgroundAndroidBooleanTrueTvOldAndroidDrawableHollowBlue16BgTvOldAndroidDrawableHollowGray16Bg = null;
        int Tv4TvTextColorTv4TextColorIsChecked4AndroidBooleanTrueTvTextTv4AndroidColorTextMainBlueTvTextTv4AndroidColorTextMainBlack01 = 0;
        int tvOldTextViewTextColorAndTvOldBackgroundAndroidBooleanTrueTvOldAndroidColorTextMainBlueTvOldAndroidColorTextMainBlack01 = 0;
        boolean isChecked0AndroidBooleanTrue = false;

        // Mask 0x201 is isChecked5's bit 0x1 or invalidate-all 0x200. For example, after
        // setIsChecked5 the flags hold 0x1, and 0x1 & 0x201 is nonzero, so tv5 is recomputed.
        if ((dirtyFlags & 0x201L) != 0) {

                // A null observable leaves the value false instead of throwing, so tv5 shows its
                // unselected look.
                if (isChecked5 != null) {
                    // read isChecked5.get()
                    IsChecked5AndroidBooleanTrue = isChecked5.get();
                }
            if((dirtyFlags & 0x201L) != 0) {
                if(IsChecked5AndroidBooleanTrue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read IsChecked5 ? @color/text_main_blue : @color/text_main_black_01
                tv5TvTextColorAndTv5TextViewTextColorTv5TextColorIsChecked5AndroidBooleanTrueTvTextTv5AndroidColorTextMainBlueTvTextTv5AndroidColorTextMainBlack01 = IsChecked5AndroidBooleanTrue ? getColorFromResource(tv5, R.color.text_main_blue) : getColorFromResource(tv5, R.color.text_main_black_01);
                // read IsChecked5 ? @drawable/hollow_blue_16_bg : @drawable/hollow_gray_16_bg
                tv5TvBackgroundAndTv5BackgroundAndroidBooleanTrueTv5AndroidDrawableHollowBlue16Bg = IsChecked5AndroidBooleanTrue ? getDrawableFromResource(tv5, R.drawable.hollow_blue_16_bg) : getDrawableFromResource(tv5, R.drawable.hollow_gray_16_bg);
        }
        // Mask 0x202 is bit 0x2 or 0x200; the section resolves tv4's colour and background from
        // isChecked4.
        if ((dirtyFlags & 0x202L) != 0) {

                // A null isChecked4 leaves tv4 unselected.
                if (isChecked4 != null) {
                    // read isChecked4.get()
                    IsChecked4AndroidBooleanTrue = isChecked4.get();
                }
            if((dirtyFlags & 0x202L) != 0) {
                if(IsChecked4AndroidBooleanTrue) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read IsChecked4 ? @color/text_main_blue : @color/text_main_black_01
                Tv4TvTextColorTv4TextColorIsChecked4AndroidBooleanTrueTvTextTv4AndroidColorTextMainBlueTvTextTv4AndroidColorTextMainBlack01 = IsChecked4AndroidBooleanTrue ? getColorFromResource(tv4, R.color.text_main_blue) : getColorFromResource(tv4, R.color.text_main_black_01);
                // read IsChecked4 ? @drawable/hollow_blue_16_bg : @drawable/hollow_gray_16_bg
                Tv4TvBackgroundTv4BackgroundIsChecked4AndroidBooleanTrueTv4AndroidDrawableHollowBlue16BgTv4AndroidDrawableHollowGray16Bg = IsChecked4AndroidBooleanTrue ? getDrawableFromResource(tv4, R.drawable.hollow_blue_16_bg) : getDrawableFromResource(tv4, R.drawable.hollow_gray_16_bg);
        }
        // Mask 0x280 is normalPrice bit 0x80 or 0x200. Plain string concatenation turns "150" into
        // "150元", and a null normalPrice into "null元".
        if ((dirtyFlags & 0x280L) != 0) {



                // read (normalPrice) + ("元")
                TvGuidePriceTvGuidePriceNormalPriceNormalPrice = (normalPrice) + ("元");
        }
        // Mask 0x204 is bit 0x4 or 0x200; the section resolves tv3's look from isChecked3.
        if ((dirtyFlags & 0x204L) != 0) {

                if (isChecked3 != null) {
                    // read isChecked3.get()
                    IsChecked3AndroidBooleanTrue = isChecked3.get();
                }
            if((dirtyFlags & 0x204L) != 0) {
                if(IsChecked3AndroidBooleanTrue) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                }
            }


                // read IsChecked3 ? @drawable/hollow_blue_16_bg : @drawable/hollow_gray_16_bg
                tv3TvBackgroundTv3BackgroundIsChecked3AndroidBooleanTrueTv3AndroidDrawableHollowBlue16BgTv3AndroidDrawableHollowGray16Bg = IsChecked3AndroidBooleanTrue ? getDrawableFromResource(tv3, R.drawable.hollow_blue_16_bg) : getDrawableFromResource(tv3, R.drawable.hollow_gray_16_bg);
                // read IsChecked3 ? @color/text_main_blue : @color/text_main_black_01
                Tv3TvTextColorTv3TextColorIsChecked3AndroidBooleanTrueTvTextTv3AndroidColorTextMainBlueTvTextTv3AndroidColorTextMainBlack01 = IsChecked3AndroidBooleanTrue ? getColorFromResource(tv3, R.color.text_main_blue) : getColorFromResource(tv3, R.color.text_main_black_01);
        }
        // Mask 0x300 is maxHolidayPrice bit 0x100 or 0x200. A value of "300" yields
        // "元/天（最高不可超过300元）", and null puts the text "null" in the middle.
        if ((dirtyFlags & 0x300L) != 0) {



                // read ("元/天（最高不可超过") + (maxHolidayPrice) + ("元）")
                tvMaxHolidayPriceTvMaxHolidayPriceMaxHolidayPriceMaxHolidayPrice = ("元/天（最高不可超过") + (maxHolidayPrice) + ("元）");
        }
        // Mask 0x208 is bit 0x8 or 0x200; the section resolves tv2's look from isChecked2.
        if ((dirtyFlags & 0x208L) != 0) {

                if (isChecked2 != null) {
                    // read isChecked2.get()
                    IsChecked2AndroidBooleanTrue = isChecked2.get();
                }
            if((dirtyFlags & 0x208L) != 0) {
                if(IsChecked2AndroidBooleanTrue) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read IsChecked2 ? @drawable/hollow_blue_16_bg : @drawable/hollow_gray_16_bg
                tv2TvBackgroundTv2BackgroundIsChecked2AndroidBooleanTrueTv2AndroidDrawableHollowBlue16BgTv2AndroidDrawableHollowGray16Bg = IsChecked2AndroidBooleanTrue ? getDrawableFromResource(tv2, R.drawable.hollow_blue_16_bg) : getDrawableFromResource(tv2, R.drawable.hollow_gray_16_bg);
                // read IsChecked2 ? @color/text_main_blue : @color/text_main_black_01
                Tv2TvTextColorTv2TextColorIsChecked2AndroidBooleanTrueTvTextTv2AndroidColorTextMainBlueTvTextTv2AndroidColorTextMainBlack01 = IsChecked2AndroidBooleanTrue ? getColorFromResource(tv2, R.color.text_main_blue) : getColorFromResource(tv2, R.color.text_main_black_01);
        }
        // Mask 0x210 is bit 0x10 or 0x200; the section resolves tv1's look from isChecked1.
        if ((dirtyFlags & 0x210L) != 0) {

                if (isChecked1 != null) {
                    // read isChecked1.get()
                    IsChecked1AndroidBooleanTrue = isChecked1.get();
                }
            if((dirtyFlags & 0x210L) != 0) {
                if(IsChecked1AndroidBooleanTrue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read IsChecked1 ? @drawable/hollow_blue_16_bg : @drawable/hollow_gray_16_bg
                Tv1TvBackgroundTv1BackgroundIsChecked1AndroidBooleanTrueTv1AndroidDrawableHollowBlue16BgTv1AndroidDrawableHollowGray16Bg = IsChecked1AndroidBooleanTrue ? getDrawableFromResource(tv1, R.drawable.hollow_blue_16_bg) : getDrawableFromResource(tv1, R.drawable.hollow_gray_16_bg);
                // read IsChecked1 ? @color/text_main_blue : @color/text_main_black_01
                Tv1TvTextColorTv1TextColorIsChecked1AndroidBooleanTrueTvTextTv1AndroidColorTextMainBlueTvTextTv1AndroidColorTextMainBlack01 = IsChecked1AndroidBooleanTrue ? getColorFromResource(tv1, R.color.text_main_blue) : getColorFromResource(tv1, R.color.text_main_black_01);
        }
        // Mask 0x220 is bit 0x20 or 0x200; the section resolves tvOld's look from isChecked0.
        if ((dirtyFlags & 0x220L) != 0) {

                // A null isChecked0 leaves tvOld unselected.
                if (isChecked0 != null) {
                    // read isChecked0.get()
                    isChecked0AndroidBooleanTrue = isChecked0.get();
                }
            if((dirtyFlags & 0x220L) != 0) {
                if(isChecked0AndroidBooleanTrue) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read isChecked0 ? @color/text_main_blue : @color/text_main_black_01
                tvOldTextViewTextColorAndTvOldBackgroundAndroidBooleanTrueTvOldAndroidColorTextMainBlueTvOldAndroidColorTextMainBlack01 = isChecked0AndroidBooleanTrue ? getColorFromResource(tvOld, R.color.text_main_blue) : getColorFromResource(tvOld, R.color.text_main_black_01);
                // read isChecked0 ? @drawable/hollow_blue_16_bg : @drawable/hollow_gray_16_bg
                tvOldTvOldBackgroundAndroidBooleanTrueTvOldAndroidDrawableHollowBlue16BgTvOldAndroidDrawableHollowGray16Bg = isChecked0AndroidBooleanTrue ? getDrawableFromResource(tvOld, R.drawable.hollow_blue_16_bg) : getDrawableFromResource(tvOld, R.drawable.hollow_gray_16_bg);
        }
        // Mask 0x240 fires on holidayPrice bit 0x40 or 0x200, and pushes the raw string into the
        // holiday editor.
        if ((dirtyFlags & 0x240L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHolidays, holidayPrice);
        }
        // One bit feeds two views here: the editor gets the raw normalPrice, and the label gets
        // the suffixed text computed above under the same mask.
        if ((dirtyFlags & 0x280L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNormal, normalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuidePrice, TvGuidePriceTvGuidePriceNormalPriceNormalPrice);
        }
        // Mask 0x300 matches the section that built the sentence, so the text is never stale or
        // left at null.
        if ((dirtyFlags & 0x300L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxHolidayPrice, tvMaxHolidayPriceTvMaxHolidayPriceMaxHolidayPriceMaxHolidayPrice);
        }
        // Background and text colour are applied together under the mask that computed them, so
        // the pair stays consistent for tv1.
        if ((dirtyFlags & 0x210L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv1, Tv1TvBackgroundTv1BackgroundIsChecked1AndroidBooleanTrueTv1AndroidDrawableHollowBlue16BgTv1AndroidDrawableHollowGray16Bg);
            this.tv1.setTextColor(Tv1TvTextColorTv1TextColorIsChecked1AndroidBooleanTrueTvTextTv1AndroidColorTextMainBlueTvTextTv1AndroidColorTextMainBlack01);
        }
        // Applies tv2's pair from isChecked2.
        if ((dirtyFlags & 0x208L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv2, tv2TvBackgroundTv2BackgroundIsChecked2AndroidBooleanTrueTv2AndroidDrawableHollowBlue16BgTv2AndroidDrawableHollowGray16Bg);
            this.tv2.setTextColor(Tv2TvTextColorTv2TextColorIsChecked2AndroidBooleanTrueTvTextTv2AndroidColorTextMainBlueTvTextTv2AndroidColorTextMainBlack01);
        }
        // Applies tv3's pair from isChecked3.
        if ((dirtyFlags & 0x204L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv3, tv3TvBackgroundTv3BackgroundIsChecked3AndroidBooleanTrueTv3AndroidDrawableHollowBlue16BgTv3AndroidDrawableHollowGray16Bg);
            this.tv3.setTextColor(Tv3TvTextColorTv3TextColorIsChecked3AndroidBooleanTrueTvTextTv3AndroidColorTextMainBlueTvTextTv3AndroidColorTextMainBlack01);
        }
        // Applies tv4's pair from isChecked4.
        if ((dirtyFlags & 0x202L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv4, Tv4TvBackgroundTv4BackgroundIsChecked4AndroidBooleanTrueTv4AndroidDrawableHollowBlue16BgTv4AndroidDrawableHollowGray16Bg);
            this.tv4.setTextColor(Tv4TvTextColorTv4TextColorIsChecked4AndroidBooleanTrueTvTextTv4AndroidColorTextMainBlueTvTextTv4AndroidColorTextMainBlack01);
        }
        // Applies tv5's pair from isChecked5.
        if ((dirtyFlags & 0x201L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv5, tv5TvBackgroundAndTv5BackgroundAndroidBooleanTrueTv5AndroidDrawableHollowBlue16Bg);
            this.tv5.setTextColor(tv5TvTextColorAndTv5TextViewTextColorTv5TextColorIsChecked5AndroidBooleanTrueTvTextTv5AndroidColorTextMainBlueTvTextTv5AndroidColorTextMainBlack01);
        }
        // Applies tvOld's pair from isChecked0.
        if ((dirtyFlags & 0x220L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOld, tvOldTvOldBackgroundAndroidBooleanTrueTvOldAndroidDrawableHollowBlue16BgTvOldAndroidDrawableHollowGray16Bg);
            this.tvOld.setTextColor(tvOldTextViewTextColorAndTvOldBackgroundAndroidBooleanTrueTvOldAndroidColorTextMainBlueTvOldAndroidColorTextMainBlack01);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isChecked5
        flag 1 (0x2L): isChecked4
        flag 2 (0x4L): isChecked3
        flag 3 (0x8L): isChecked2
        flag 4 (0x10L): isChecked1
        flag 5 (0x20L): isChecked0
        flag 6 (0x40L): holidayPrice
        flag 7 (0x80L): normalPrice
        flag 8 (0x100L): maxHolidayPrice
        flag 9 (0x200L): invalidate all
    flag mapping end*/
    @NonNull
    public static AcSetPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcSetPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates ac_set_price into the given parent, attaching it only when
        // attachToRoot is true, and returns the binding built for its root.
        return android.databinding.DataBindingUtil.<AcSetPriceBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_set_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcSetPriceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, using the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcSetPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater does not apply the root element's layout_ attributes.
        // The detached view is then passed through bind, which checks its tag.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_set_price, null, false), bindingComponent);
    }
    @NonNull
    public static AcSetPriceBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcSetPriceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. Any other view, including one with a
        // null tag, is rejected before a binding is built.
        if (!"layout/ac_set_price_0".equals(view.getTag())) {
            // The message shows the tag actually found, which helps spot a view inflated from a
            // different layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full pass.
        return new AcSetPriceBinding(bindingComponent, view);
    }
}
