/*
 * Drives a ranking-choice popup from one observable integer index: six option rows and six marker
 * views, where the row and marker for the chosen index are highlighted and the others are dimmed.
 * setRankingIndex registers a listener on the ObservableInt as local field 0, so replacing the
 * object and calling set on it both flag bit 0x1 and request a rebind. executeBindings reads the
 * index once and derives equality and inequality flags for the values 0 through 5. It then sets
 * each row's background color and each marker's visibility through ViewVisibleBinding. The
 * index-to-row mapping is 0 comprehensive, 1 minPrice, 2 maxPrice, 3 minDistance, 4 mostShare and
 * 5 highReceive, each row followed by its marker at the next binding slot.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;

public class PopupOfRankingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout comprehensive;
    @NonNull
    public final LinearLayout highReceive;
    @NonNull
    public final LinearLayout maxPrice;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView8;
    @NonNull
    public final LinearLayout minDistance;
    @NonNull
    public final LinearLayout minPrice;
    @NonNull
    public final LinearLayout mostShare;
    @Nullable
    private ObservableInt mRankingIndex;
    /**
     * 0x1 marks a changed or replaced ranking index and 0x2 a full refresh. Both lead to the same
     * work, since every update step tests the mask 0x3. Bits above 0x2 appear only in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PopupOfRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observable field slot, which setRankingIndex fills as id 0. Of the 13
        // mapped views, rows sit at odd slots 1 to 11, markers at even slots 2 to 12, and the root
        // at 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.comprehensive = (LinearLayout) bindings[1];
        this.comprehensive.setTag(null);
        this.highReceive = (LinearLayout) bindings[11];
        this.highReceive.setTag(null);
        this.maxPrice = (LinearLayout) bindings[5];
        this.maxPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.minDistance = (LinearLayout) bindings[7];
        this.minDistance.setTag(null);
        this.minPrice = (LinearLayout) bindings[3];
        this.minPrice.setTag(null);
        this.mostShare = (LinearLayout) bindings[9];
        this.mostShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 alone is enough, because every update step only checks whether any bit
            // of 0x3 is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than rankingIndex. A value that is not an ObservableInt
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.rankingIndex == variableId) {
            setRankingIndex((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRankingIndex(@Nullable ObservableInt RankingIndex) {
        // Moves the change listener from the previous ObservableInt, if there is one, to the new
        // one; passing null just removes it. Later set calls on the new object then reach
        // onFieldChange with id 0.
        updateRegistration(0, RankingIndex);
        this.mRankingIndex = RankingIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankingIndex);
        super.requestRebind();
    }

    @Nullable
    public ObservableInt getRankingIndex() {
        return mRankingIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field, so any other id is ignored and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeRankingIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRankingIndex(ObservableInt RankingIndex, int fieldId) {
        // Only whole-object notifications mark the index dirty. ObservableInt.set notifies with
        // BR._all, so a plain set call lands here. A notification for any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock lets a change that arrives
            // mid-update set new bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rankingIndexGet = 0;
        boolean rankingIndexGetNot1 = false;
        boolean rankingIndexGetNot4 = false;
        boolean rankingIndexGetNot3 = false;
        boolean rankingIndexGetNot5 = false;
        boolean rankingIndexGetNot0 = false;
        boolean rankingIndexGetNot2 = false;
        boolean rankingIndexGet0 = false;
        boolean rankingIndexGet1 = false;
        boolean rankingIndexGet2 = false;
        boolean rankingIndexGet3 = false;
        boolean rankingIndexGet4 = false;
        boolean rankingIndexGet5 = false;
        int comprehensiveColor = 0;
        int minPriceColor = 0;
        int maxPriceColor = 0;
        int minDistanceColor = 0;
        int mostShareColor = 0;
        int highReceiveColor = 0;
        ObservableInt rankingIndex = mRankingIndex;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null rankingIndex leaves rankingIndexGet at 0, so the comprehensive row is shown
            // as chosen.
            if (rankingIndex != null) {
                // read rankingIndex.get()
                rankingIndexGet = rankingIndex.get();
            }


            // read rankingIndex.get() != 1
            rankingIndexGetNot1 = (rankingIndexGet) != (1);
            // read rankingIndex.get() == 4
            rankingIndexGet4 = (rankingIndexGet) == (4);
            // read rankingIndex.get() != 4
            rankingIndexGetNot4 = (rankingIndexGet) != (4);
            // read rankingIndex.get() != 3
            rankingIndexGetNot3 = (rankingIndexGet) != (3);
            // read rankingIndex.get() == 1
            rankingIndexGet1 = (rankingIndexGet) == (1);
            // read rankingIndex.get() != 5
            rankingIndexGetNot5 = (rankingIndexGet) != (5);
            // read rankingIndex.get() == 0
            rankingIndexGet0 = (rankingIndexGet) == (0);
            // read rankingIndex.get() != 0
            rankingIndexGetNot0 = (rankingIndexGet) != (0);
            // read rankingIndex.get() == 3
            rankingIndexGet3 = (rankingIndexGet) == (3);
            // read rankingIndex.get() == 2
            rankingIndexGet2 = (rankingIndexGet) == (2);
            // read rankingIndex.get() != 2
            rankingIndexGetNot2 = (rankingIndexGet) != (2);
            // read rankingIndex.get() == 5
            rankingIndexGet5 = (rankingIndexGet) == (5);
        }
        // Each of the six branches records in the local dirtyFlags copy which side of its index
        // test applies, as one bit pair per option: 0x4/0x8 for 0, 0x40/0x80 for 1, 0x400/0x800
        // for 2, 0x1000/0x2000 for 3, 0x10/0x20 for 4, 0x100/0x200 for 5, with the higher bit
        // meaning equal.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rankingIndexGet4) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (rankingIndexGet1) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (rankingIndexGet0) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (rankingIndexGet3) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (rankingIndexGet2) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (rankingIndexGet5) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }

        // Colors are resolved from resources on every pass. An index outside 0 to 5 matches no
        // row, so all six rows get bg_main_gray.
        if ((dirtyFlags & 0x3L) != 0) {
            // the selected ranking option gets a white background, the others gray
            mostShareColor = (rankingIndexGet4) ? getColorFromResource(mostShare, R.color.white) : getColorFromResource(mostShare, R.color.bg_main_gray);
            minPriceColor = (rankingIndexGet1) ? getColorFromResource(minPrice, R.color.white) : getColorFromResource(minPrice, R.color.bg_main_gray);
            comprehensiveColor = (rankingIndexGet0) ? getColorFromResource(comprehensive, R.color.white) : getColorFromResource(comprehensive, R.color.bg_main_gray);
            minDistanceColor = (rankingIndexGet3) ? getColorFromResource(minDistance, R.color.white) : getColorFromResource(minDistance, R.color.bg_main_gray);
            maxPriceColor = (rankingIndexGet2) ? getColorFromResource(maxPrice, R.color.white) : getColorFromResource(maxPrice, R.color.bg_main_gray);
            highReceiveColor = (rankingIndexGet5) ? getColorFromResource(highReceive, R.color.white) : getColorFromResource(highReceive, R.color.bg_main_gray);
        }
        // Example: with index 3, minDistance gets white and the other five rows gray.
        // rankingIndexGetNot3 is false, so mboundView8 alone receives false and the other five
        // markers receive true.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.comprehensive, Converters.convertColorToDrawable(comprehensiveColor));
            ViewBindingAdapter.setBackground(this.highReceive, Converters.convertColorToDrawable(highReceiveColor));
            ViewBindingAdapter.setBackground(this.maxPrice, Converters.convertColorToDrawable(maxPriceColor));
            ViewVisibleBinding.setIsInvisible(this.mboundView10, rankingIndexGetNot4);
            ViewVisibleBinding.setIsInvisible(this.mboundView12, rankingIndexGetNot5);
            ViewVisibleBinding.setIsInvisible(this.mboundView2, rankingIndexGetNot0);
            ViewVisibleBinding.setIsInvisible(this.mboundView4, rankingIndexGetNot1);
            ViewVisibleBinding.setIsInvisible(this.mboundView6, rankingIndexGetNot2);
            ViewVisibleBinding.setIsInvisible(this.mboundView8, rankingIndexGetNot3);
            ViewBindingAdapter.setBackground(this.minDistance, Converters.convertColorToDrawable(minDistanceColor));
            ViewBindingAdapter.setBackground(this.minPrice, Converters.convertColorToDrawable(minPriceColor));
            ViewBindingAdapter.setBackground(this.mostShare, Converters.convertColorToDrawable(mostShareColor));
        }
    }

    @NonNull
    public static PopupOfRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupOfRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates into root when attachToRoot is
        // true and returns this binding type.
        return (PopupOfRankingBinding) DataBindingUtil.<PopupOfRankingBinding>inflate(inflater, R.layout.popup_of_ranking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupOfRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupOfRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters apply, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.popup_of_ranking, null, false), bindingComponent);
    }

    @NonNull
    public static PopupOfRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupOfRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including an untagged one, throws
        // before a binding is created.
        if (!"layout/popup_of_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupOfRankingBinding(bindingComponent, view);
    }
}
