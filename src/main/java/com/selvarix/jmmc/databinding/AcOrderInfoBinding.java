/*
 * Binds three observable flags to three untagged views on the order info screen, while also
 * exposing the fee and time rows as plain fields. Each setter registers its observable in a local
 * slot (0, 1 or 2), records the value, sets that variable's dirty bit and asks for a rebind. Later
 * changes inside a registered observable arrive through onFieldChange and set the same bit.
 * executeBindings takes the accumulated bits, reads only the observables whose bit or the all bit
 * is set, and passes each result to ViewVisibleBinding.setIsVisible for its view. The setters,
 * change handlers and executeBindings share mDirtyFlags under the binding's own lock.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_order_info layout: the order's times and fee rows. Three observable
 * booleans show or hide the delivery note, the pick-up note and the insurance row.
 */
public class AcOrderInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids start at slot 4 because slots 1 to 3 hold the views updated in
        // executeBindings, and 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 4);
        sViewsWithIds.put(R.id.tv_pick, 5);
        sViewsWithIds.put(R.id.tv_back, 6);
        sViewsWithIds.put(R.id.tv_rent, 7);
        sViewsWithIds.put(R.id.service, 8);
        sViewsWithIds.put(R.id.tv_service, 9);
        sViewsWithIds.put(R.id.guarantee, 10);
        sViewsWithIds.put(R.id.tv_guarantee, 11);
        sViewsWithIds.put(R.id.insurance, 12);
        sViewsWithIds.put(R.id.tv_insurance, 13);
        sViewsWithIds.put(R.id.tv_total, 14);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView guarantee;
    @NonNull
    public final TextView insurance;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    public final TextView service;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvGuarantee;
    @NonNull
    public final TextView tvInsurance;
    @NonNull
    public final TextView tvPick;
    @NonNull
    public final TextView tvRent;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvTotal;
    /**
     * Held only to be read in executeBindings; each is also registered for change notices in the
     * slot its setter uses.
     */
    @Nullable
    private ObservableBoolean mIsSendToDoor;
    @Nullable
    private ObservableBoolean mIsPickFromDoor;
    @Nullable
    private ObservableBoolean mIsInsurance;
    /**
     * Bits: 0x1 isSendToDoor, 0x2 isPickFromDoor, 0x4 isInsurance, 0x8 everything.
     */
    private long mDirtyFlags = -1L;

    public AcOrderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observed local fields, one per observable; the ids 0 to 2 passed to updateRegistration
        // must stay below this.
        super(bindingComponent, root, 3);
        // 15 slots: the root, the three views bound in executeBindings, and eleven views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[4];
        this.guarantee = (TextView) bindings[10];
        this.insurance = (TextView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // These views are located by mapBindings and their marker tags are cleared after mapping.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.service = (TextView) bindings[8];
        this.tvBack = (TextView) bindings[6];
        this.tvGuarantee = (TextView) bindings[11];
        this.tvInsurance = (TextView) bindings[13];
        this.tvPick = (TextView) bindings[5];
        this.tvRent = (TextView) bindings[7];
        this.tvService = (TextView) bindings[9];
        this.tvTotal = (TextView) bindings[14];
        setRootTag(root);
        // Queues the first bind with the all bit, so the first executeBindings updates all three
        // views even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8L is the "all" bit; every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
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
        // Starts true and drops to false only when the id matches none of the three variables; a
        // matched id with a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (BR.isSendToDoor == variableId) {
            setIsSendToDoor((ObservableBoolean) variable);
        } else if (BR.isPickFromDoor == variableId) {
            setIsPickFromDoor((ObservableBoolean) variable);
        } else if (BR.isInsurance == variableId) {
            setIsInsurance((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsSendToDoor(@Nullable ObservableBoolean IsSendToDoor) {
        // Moves the listener for slot 0 to the new observable; passing null leaves slot 0
        // unobserved.
        updateRegistration(0, IsSendToDoor);
        this.mIsSendToDoor = IsSendToDoor;
        synchronized (this) {
            // Sets only this variable's bit, so the next bind touches mboundView1 alone.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the binding itself that the property changed, then queues the
        // bind.
        notifyPropertyChanged(BR.isSendToDoor);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsSendToDoor() {
        return mIsSendToDoor;
    }

    public void setIsPickFromDoor(@Nullable ObservableBoolean IsPickFromDoor) {
        // Slot 1 carries this observable; its notices come back to onFieldChange as localFieldId
        // 1.
        updateRegistration(1, IsPickFromDoor);
        this.mIsPickFromDoor = IsPickFromDoor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPickFromDoor);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsPickFromDoor() {
        return mIsPickFromDoor;
    }

    public void setIsInsurance(@Nullable ObservableBoolean IsInsurance) {
        // Slot 2. For example, after setIsInsurance alone the flags are 0x4, and of the three
        // masks only 0xc matches, so only mboundView3 is updated.
        updateRegistration(2, IsInsurance);
        this.mIsInsurance = IsInsurance;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isInsurance);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsInsurance() {
        return mIsInsurance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so the case numbers must match the
        // setters' slots.
        switch (localFieldId) {
            case 0:
                return onChangeIsSendToDoor((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIsPickFromDoor((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIsInsurance((ObservableBoolean) object, fieldId);
        }
        // Any other slot is not registered here and is reported as not handled.
        return false;
    }

    private boolean onChangeIsSendToDoor(ObservableBoolean IsSendToDoor, int fieldId) {
        // An ObservableBoolean reports its changes with BR._all, so that is the only field id that
        // marks the view dirty; any other id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsPickFromDoor(ObservableBoolean IsPickFromDoor, int fieldId) {
        // Same rule as above for slot 1, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsInsurance(ObservableBoolean IsInsurance, int fieldId) {
        // Same rule for slot 2, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step; bits set after this wait for the
            // next bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so a setter running mid-bind cannot switch
        // observables between the read and the update below.
        ObservableBoolean isSendToDoor = mIsSendToDoor;
        ObservableBoolean isPickFromDoor = mIsPickFromDoor;
        ObservableBoolean isInsurance = mIsInsurance;
        boolean isSendToDoorGet = false;
        boolean isPickFromDoorGet = false;
        boolean isInsuranceGet = false;

        // Each mask is the variable's own bit plus the "all" bit 0x8; a null observable reads as
        // false.
        if ((dirtyFlags & 0x9L) != 0) {
            if (isSendToDoor != null) {
                isSendToDoorGet = isSendToDoor.get();
            }
        }
        // 0xa is 0x2 plus 0x8: with flags 0x2 only, this block and its matching update run.
        if ((dirtyFlags & 0xaL) != 0) {
            if (isPickFromDoor != null) {
                isPickFromDoorGet = isPickFromDoor.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (isInsurance != null) {
                isInsuranceGet = isInsurance.get();
            }
        }
        // Updates happen after all reads; each view is touched only when its own mask matched, so
        // a bind for one flag leaves the other two views as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewVisibleBinding.setIsVisible(this.mboundView1, isSendToDoorGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewVisibleBinding.setIsVisible(this.mboundView2, isPickFromDoorGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewVisibleBinding.setIsVisible(this.mboundView3, isInsuranceGet);
        }
    }

    @NonNull
    public static AcOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this class for the ac_order_info layout; attachToRoot controls
        // adding it to root.
        return DataBindingUtil.<AcOrderInfoBinding>inflate(inflater, R.layout.ac_order_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached; until setters are called, the first bind passes false for all three
        // views.
        return bind(inflater.inflate(R.layout.ac_order_info, null, false), bindingComponent);
    }

    @NonNull
    public static AcOrderInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOrderInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, throwing with the tag actually
        // present.
        if (!"layout/ac_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcOrderInfoBinding(bindingComponent, view);
    }
}
