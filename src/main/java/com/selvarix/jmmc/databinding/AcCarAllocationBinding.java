/*
 * Binds a screen that lists two string lists, up to four "basic" entries and up to six "assist"
 * entries, each shown in its own TextView with divider views between rows. Each setter stores its
 * list, sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits,
 * works out per-index "more than N entries" flags, reads only the list entries those flags allow,
 * and then pushes text and visibility to the views. The static inflate and bind factories create
 * instances, and bind checks the root view's tag before calling the constructor.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.view.TitleToolbar;

import java.util.List;

/**
 * Dirty bits 0x1 (assist list set), 0x2 (basic list set) and 0x4 (invalidate all) come from
 * outside executeBindings. Every higher bit is set only inside executeBindings, to record the
 * outcome of one size test during that pass.
 */
public class AcCarAllocationBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These three views carry IDs but no bound expressions, so mapBindings finds them by ID
        // and stores them in binding-array slots 23 to 25, after the tagged views in slots 0 to
        // 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 23);
        sViewsWithIds.put(R.id.tv_basic, 24);
        sViewsWithIds.put(R.id.tv_assist, 25);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final View line5;
    @NonNull
    public final View line6;
    @NonNull
    public final View line7;
    @NonNull
    public final View line8;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView title4;
    @NonNull
    public final TextView title5;
    @NonNull
    public final TextView title6;
    @NonNull
    public final TextView title7;
    @NonNull
    public final TextView title8;
    @NonNull
    public final TextView title9;
    @NonNull
    public final TextView tvAssist;
    @NonNull
    public final TextView tvBasic;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final View mboundView9;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x4
     * before any binding pass can read it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Held by reference as given. Changing the list's contents afterwards does not request a
     * rebind by itself; the setter has to be called again, or invalidateAll.
     */
    @Nullable
    private List<String> mAssistAllocations;
    @Nullable
    private List<String> mBasicAllocations;

    public AcCarAllocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 26 is the total slot count, 0 through 25. The index of each view in the array fixes
        // which field it is cast into below, so a slot number and its field type have to match the
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[23];
        this.line1 = (View) bindings[3];
        // Clears the tag that mapBindings used to locate this bound view. The three views found by
        // ID (toolbar and the two headers) are not tagged, so they are left alone.
        this.line1.setTag(null);
        this.line2 = (View) bindings[5];
        this.line2.setTag(null);
        this.line3 = (View) bindings[7];
        this.line3.setTag(null);
        this.line4 = (View) bindings[12];
        this.line4.setTag(null);
        this.line5 = (View) bindings[14];
        this.line5.setTag(null);
        this.line6 = (View) bindings[16];
        this.line6.setTag(null);
        this.line7 = (View) bindings[18];
        this.line7.setTag(null);
        this.line8 = (View) bindings[20];
        this.line8.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.title1 = (TextView) bindings[4];
        this.title1.setTag(null);
        this.title2 = (TextView) bindings[6];
        this.title2.setTag(null);
        this.title3 = (TextView) bindings[8];
        this.title3.setTag(null);
        this.title4 = (TextView) bindings[11];
        this.title4.setTag(null);
        this.title5 = (TextView) bindings[13];
        this.title5.setTag(null);
        this.title6 = (TextView) bindings[15];
        this.title6.setTag(null);
        this.title7 = (TextView) bindings[17];
        this.title7.setTag(null);
        this.title8 = (TextView) bindings[19];
        this.title8.setTag(null);
        this.title9 = (TextView) bindings[21];
        this.title9.setTag(null);
        this.tvAssist = (TextView) bindings[25];
        this.tvBasic = (TextView) bindings[24];
        // Links the root view to this binding object before the first binding pass is scheduled.
        setRootTag(root);
        // Schedules the first full pass, so the views are populated even if neither setter is ever
        // called. Both lists are then null and every row is handled as empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending per-list bits. Bit 0x4 falls within
            // both the 0x5 (assist) and the 0x6 (basic) masks, so the next pass recomputes both
            // sections.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including 0x4 from invalidateAll, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic entry point used with BR variable ids. It returns false for an id this layout
        // does not declare, so the caller can tell the variable was not applied.
        boolean variableSet = true;
        if (BR.assistAllocations == variableId) {
            setAssistAllocations((List<String>) variable);
        } else if (BR.basicAllocations == variableId) {
            setBasicAllocations((List<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAssistAllocations(@Nullable List<String> AssistAllocations) {
        this.mAssistAllocations = AssistAllocations;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a set made during a pass is kept for the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.assistAllocations);
        // Schedules executeBindings through the base class rather than binding immediately, so
        // several setter calls in a row share one pass.
        super.requestRebind();
    }

    @Nullable
    public List<String> getAssistAllocations() {
        return mAssistAllocations;
    }

    public void setBasicAllocations(@Nullable List<String> BasicAllocations) {
        this.mBasicAllocations = BasicAllocations;
        synchronized (this) {
            // Bit 0x2 marks only the basic section dirty. The assist views are left untouched on
            // the next pass unless bit 0x1 or 0x4 is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.basicAllocations);
        super.requestRebind();
    }

    @Nullable
    public List<String> getBasicAllocations() {
        return mBasicAllocations;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no local field id can reach this
        // method and it always reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears it in one locked step. Setter calls that arrive while
            // the views are being updated therefore start a fresh set of bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> assistAllocations = mAssistAllocations;
        List<String> basicAllocations = mBasicAllocations;
        // each "SizeGtN" flag means: list is non-null and has more than N entries
        boolean assistAllocationsSizeGt0 = false;
        boolean assistAllocationsSizeGt1 = false;
        boolean assistAllocationsSizeGt2 = false;
        boolean assistAllocationsSizeGt3 = false;
        boolean assistAllocationsSizeGt4 = false;
        boolean assistAllocationsSizeGt5 = false;
        boolean basicAllocationsSizeGt0 = false;
        boolean basicAllocationsSizeGt1 = false;
        boolean basicAllocationsSizeGt2 = false;
        boolean basicAllocationsSizeGt3 = false;
        int assistAllocationsSize = 0;
        int basicAllocationsSize = 0;
        String assistAllocationsGet0 = null;
        String assistAllocationsGet1 = null;
        String assistAllocationsGet2 = null;
        String assistAllocationsGet3 = null;
        String assistAllocationsGet4 = null;
        String assistAllocationsGet5 = null;
        String basicAllocationsGet0 = null;
        String basicAllocationsGet1 = null;
        String basicAllocationsGet2 = null;
        String basicAllocationsGet3 = null;
        String assistAllocationsGet0Str = null;
        String assistAllocationsGet1Str = null;
        String assistAllocationsGet2Str = null;
        String assistAllocationsGet3Str = null;
        String assistAllocationsGet4Str = null;
        String assistAllocationsGet5Str = null;
        String basicAllocationsGet0Str = null;
        String basicAllocationsGet1Str = null;
        String basicAllocationsGet2Str = null;
        String basicAllocationsGet3Str = null;
        // Mask 0x5 covers the assist bit and the invalidate-all bit, so this block runs when the
        // assist list changed or on a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            if (assistAllocations != null) {
                // A null list keeps the size at 0, so every assist threshold flag below comes out
                // false.
                assistAllocationsSize = assistAllocations.size();
            }
            boolean assistAllocationsNotNull = assistAllocations != null;
            assistAllocationsSizeGt4 = assistAllocationsNotNull & assistAllocationsSize > 4;
            assistAllocationsSizeGt1 = assistAllocationsNotNull & assistAllocationsSize > 1;
            assistAllocationsSizeGt2 = assistAllocationsNotNull & assistAllocationsSize > 2;
            assistAllocationsSizeGt0 = assistAllocationsNotNull & assistAllocationsSize > 0;
            assistAllocationsSizeGt5 = assistAllocationsNotNull & assistAllocationsSize > 5;
            assistAllocationsSizeGt3 = assistAllocationsNotNull & assistAllocationsSize > 3;
            // Each threshold sets one of a pair of local bits. Only the "true" bit is tested
            // later, to decide whether get(N) is safe. Example: a 3-entry list sets the true bits
            // for more-than-0, 1 and 2 (0x40000, 0x10000, 0x400) and the false bits for 3, 4 and
            // 5, so indices 3 to 5 are never read.
            if ((dirtyFlags & 0x5L) != 0) {
                if (assistAllocationsSizeGt4) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (assistAllocationsSizeGt1) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (assistAllocationsSizeGt2) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (assistAllocationsSizeGt0) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (assistAllocationsSizeGt5) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (assistAllocationsSizeGt3) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Same steps for the basic list, using mask 0x6 (basic bit or invalidate-all) and four
        // thresholds, 0 to 3.
        if ((dirtyFlags & 0x6L) != 0) {
            if (basicAllocations != null) {
                basicAllocationsSize = basicAllocations.size();
            }
            boolean basicAllocationsNotNull = basicAllocations != null;
            basicAllocationsSizeGt0 = basicAllocationsNotNull & basicAllocationsSize > 0;
            basicAllocationsSizeGt2 = basicAllocationsNotNull & basicAllocationsSize > 2;
            basicAllocationsSizeGt1 = basicAllocationsNotNull & basicAllocationsSize > 1;
            basicAllocationsSizeGt3 = basicAllocationsNotNull & basicAllocationsSize > 3;
            if ((dirtyFlags & 0x6L) != 0) {
                // True bits for the basic thresholds more-than-0, 1, 2 and 3 are 0x100000, 0x10,
                // 0x4000 and 0x1000. The fetches below test these same bits.
                if (basicAllocationsSizeGt0) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (basicAllocationsSizeGt2) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (basicAllocationsSizeGt1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (basicAllocationsSizeGt3) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Each fetch runs only when its threshold's true bit was set during this pass. The flags
        // were cleared at the start, so a bit from an earlier pass cannot cause get() on an index
        // the current list lacks. The repeated null check keeps a null list from being read.
        if ((dirtyFlags & 0x10L) != 0 && basicAllocations != null) {
            basicAllocationsGet1 = basicAllocations.get(1);
        }
        if ((dirtyFlags & 0x10000L) != 0 && assistAllocations != null) {
            assistAllocationsGet1 = assistAllocations.get(1);
        }
        if ((dirtyFlags & 0x100L) != 0 && assistAllocations != null) {
            assistAllocationsGet3 = assistAllocations.get(3);
        }
        if ((dirtyFlags & 0x40L) != 0 && assistAllocations != null) {
            assistAllocationsGet5 = assistAllocations.get(5);
        }
        if ((dirtyFlags & 0x4000L) != 0 && basicAllocations != null) {
            basicAllocationsGet2 = basicAllocations.get(2);
        }
        if ((dirtyFlags & 0x100000L) != 0 && basicAllocations != null) {
            basicAllocationsGet0 = basicAllocations.get(0);
        }
        if ((dirtyFlags & 0x400L) != 0 && assistAllocations != null) {
            assistAllocationsGet2 = assistAllocations.get(2);
        }
        if ((dirtyFlags & 0x40000L) != 0 && assistAllocations != null) {
            assistAllocationsGet0 = assistAllocations.get(0);
        }
        if ((dirtyFlags & 0x400000L) != 0 && assistAllocations != null) {
            assistAllocationsGet4 = assistAllocations.get(4);
        }
        if ((dirtyFlags & 0x1000L) != 0 && basicAllocations != null) {
            basicAllocationsGet3 = basicAllocations.get(3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Positions beyond the list size get an empty string, so a row left over from a longer
            // earlier list has its text blanked. Example: a basic list of 2 gives index 0 and 1
            // their entries and "" for 2 and 3.
            basicAllocationsGet1Str = basicAllocationsSizeGt1 ? basicAllocationsGet1 : "";
            basicAllocationsGet3Str = basicAllocationsSizeGt3 ? basicAllocationsGet3 : "";
            basicAllocationsGet2Str = basicAllocationsSizeGt2 ? basicAllocationsGet2 : "";
            basicAllocationsGet0Str = basicAllocationsSizeGt0 ? basicAllocationsGet0 : "";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Same substitution for the six assist positions. Entries past index 5 are never read,
            // and entries past index 3 of the basic list are never read either.
            assistAllocationsGet5Str = assistAllocationsSizeGt5 ? assistAllocationsGet5 : "";
            assistAllocationsGet3Str = assistAllocationsSizeGt3 ? assistAllocationsGet3 : "";
            assistAllocationsGet2Str = assistAllocationsSizeGt2 ? assistAllocationsGet2 : "";
            assistAllocationsGet1Str = assistAllocationsSizeGt1 ? assistAllocationsGet1 : "";
            assistAllocationsGet0Str = assistAllocationsSizeGt0 ? assistAllocationsGet0 : "";
            assistAllocationsGet4Str = assistAllocationsSizeGt4 ? assistAllocationsGet4 : "";
        }
        // Basic section. title to title3 show indices 0 to 3, and line1 to line3 follow the
        // more-than-1 to more-than-3 flags, so a divider appears only when a following entry
        // exists. mboundView1 and mboundView9 follow the more-than-0 flag, which ties the section
        // container and its trailing view to the list being non-empty.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewVisibleBinding.setIsVisible(this.line1, basicAllocationsSizeGt1);
            ViewVisibleBinding.setIsVisible(this.line2, basicAllocationsSizeGt2);
            ViewVisibleBinding.setIsVisible(this.line3, basicAllocationsSizeGt3);
            ViewVisibleBinding.setIsVisible(this.mboundView1, basicAllocationsSizeGt0);
            ViewVisibleBinding.setIsVisible(this.mboundView9, basicAllocationsSizeGt0);
            TextViewBindingAdapter.setText(this.title, basicAllocationsGet0Str);
            ViewVisibleBinding.setIsVisible(this.title, basicAllocationsSizeGt0);
            TextViewBindingAdapter.setText(this.title1, basicAllocationsGet1Str);
            ViewVisibleBinding.setIsVisible(this.title1, basicAllocationsSizeGt1);
            TextViewBindingAdapter.setText(this.title2, basicAllocationsGet2Str);
            ViewVisibleBinding.setIsVisible(this.title2, basicAllocationsSizeGt2);
            TextViewBindingAdapter.setText(this.title3, basicAllocationsGet3Str);
            ViewVisibleBinding.setIsVisible(this.title3, basicAllocationsSizeGt3);
        }
        // Assist section, laid out like the basic one. title4 to title9 show indices 0 to 5, line4
        // to line8 follow the more-than-1 to more-than-5 flags, and mboundView10 and mboundView22
        // follow more-than-0. Example: a 1-entry list gives title4 visible with its text, and
        // every divider and title5 to title9 receive false.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewVisibleBinding.setIsVisible(this.line4, assistAllocationsSizeGt1);
            ViewVisibleBinding.setIsVisible(this.line5, assistAllocationsSizeGt2);
            ViewVisibleBinding.setIsVisible(this.line6, assistAllocationsSizeGt3);
            ViewVisibleBinding.setIsVisible(this.line7, assistAllocationsSizeGt4);
            ViewVisibleBinding.setIsVisible(this.line8, assistAllocationsSizeGt5);
            ViewVisibleBinding.setIsVisible(this.mboundView10, assistAllocationsSizeGt0);
            ViewVisibleBinding.setIsVisible(this.mboundView22, assistAllocationsSizeGt0);
            TextViewBindingAdapter.setText(this.title4, assistAllocationsGet0Str);
            ViewVisibleBinding.setIsVisible(this.title4, assistAllocationsSizeGt0);
            TextViewBindingAdapter.setText(this.title5, assistAllocationsGet1Str);
            ViewVisibleBinding.setIsVisible(this.title5, assistAllocationsSizeGt1);
            TextViewBindingAdapter.setText(this.title6, assistAllocationsGet2Str);
            ViewVisibleBinding.setIsVisible(this.title6, assistAllocationsSizeGt2);
            TextViewBindingAdapter.setText(this.title7, assistAllocationsGet3Str);
            ViewVisibleBinding.setIsVisible(this.title7, assistAllocationsSizeGt3);
            TextViewBindingAdapter.setText(this.title8, assistAllocationsGet4Str);
            ViewVisibleBinding.setIsVisible(this.title8, assistAllocationsSizeGt4);
            TextViewBindingAdapter.setText(this.title9, assistAllocationsGet5Str);
            ViewVisibleBinding.setIsVisible(this.title9, assistAllocationsSizeGt5);
        }
    }

    /**
     * Uses the app's default binding component; otherwise identical to the four-argument overload.
     */
    @NonNull
    public static AcCarAllocationBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarAllocationBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs the binding for its root, optionally
        // attaching it to the given parent.
        return (AcCarAllocationBinding) DataBindingUtil
                .<AcCarAllocationBinding>inflate(inflater, R.layout.ac_car_allocation, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static AcCarAllocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant with no parent view, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarAllocationBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then goes through bind so the root's tag
        // is checked before the constructor runs.
        return bind(inflater.inflate(R.layout.ac_car_allocation, null, false), bindingComponent);
    }

    @NonNull
    public static AcCarAllocationBinding bind(@NonNull View view) {
        // For a view already inflated elsewhere, with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarAllocationBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, otherwise the constructor would map slots
        // from a different view tree. A mismatch fails fast with a RuntimeException that includes
        // the tag actually found, which may be null.
        if (!"layout/ac_car_allocation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcCarAllocationBinding(bindingComponent, view);
    }
}
