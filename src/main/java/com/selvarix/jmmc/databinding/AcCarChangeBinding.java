/*
 * Shows one VipOrderViewModel on the car change layout: its image, model, intro and plate number,
 * with the toolbar and order button exposed for callers. setCarInfo or invalidateAll sets a dirty
 * bit and schedules a rebind. executeBindings then takes the flags under a lock, reads the four
 * values from the model once, and writes them into the image and three text views. The model's
 * fields are read as plain values and not observed, so a later change inside the model shows only
 * after setCarInfo or invalidateAll runs again. Every inflate and bind path ends in the
 * constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;

/**
 * Binding for the ac_car_change layout. It shows a VipOrderViewModel's image, model, intro and plate
 * number above the order button.
 */
public class AcCarChangeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 are the views bound by tag; the views with ids follow them.
        sViewsWithIds = new SparseIntArray();
        // With slots 0 to 4 taken, the two id views get slots 5 and 6.
        sViewsWithIds.put(R.id.base_toolbar, 5);
        sViewsWithIds.put(R.id.tv_order, 6);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Read only in executeBindings; set through setCarInfo or setVariable.
     */
    @Nullable
    private VipOrderViewModel mCarInfo;
    /**
     * -1L holds every bit, so the first pass passes the 0x3L test even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AcCarChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields: the model is held as a plain reference.
        super(bindingComponent, root, 0);
        // 7 slots: the root, 4 views bound by tag, 2 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Each setTag(null) clears the tag mapBindings used to find that view, and the root's
        // clear also makes a second bind fail.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvOrder = (TextView) bindings[6];
        setRootTag(root);
        // Sets bit 0x2L, so the first pass writes all four views even with mCarInfo still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2L stands for "everything"; each variable has its own lower bit.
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
        boolean variableSet = true;
        if (BR.carInfo == variableId) {
            // A non-null object of another type fails this cast with ClassCastException; other ids
            // return false so the caller knows the value was not taken.
            setCarInfo((VipOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCarInfo(@Nullable VipOrderViewModel CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized (this) {
            // Bit 0x1L marks carInfo; or-ing keeps any other pending bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself that carInfo changed, before the views are
        // updated.
        notifyPropertyChanged(BR.carInfo);
        // Only schedules the pass; the views change on a later frame, not inside this call.
        super.requestRebind();
    }

    @Nullable
    public VipOrderViewModel getCarInfo() {
        return mCarInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four values come from the same model even if it is replaced during the
        // pass.
        VipOrderViewModel carInfo = mCarInfo;
        String carInfoCarImage = null;
        String carInfoCarModel = null;
        String carInfoCarIntro = null;
        String carInfoPlateNumber = null;
        // A null model leaves every value null, and the image then shows default_car.
        if ((dirtyFlags & 0x3L) != 0 && carInfo != null) {
            carInfoCarImage = carInfo.carImage;
            carInfoCarModel = carInfo.carModel;
            carInfoCarIntro = carInfo.carIntro;
            carInfoPlateNumber = carInfo.plateNumber;
        }
        // Either bit passes the mask: setCarInfo leaves 0x1L, 0x1L & 0x3L = 0x1L, and the views
        // update; invalidateAll leaves 0x2L and gives 0x2L.
        if ((dirtyFlags & 0x3L) != 0) {
            // The default_car drawable is passed along with the image value to the app's
            // imageLoader.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mboundView1, carInfoCarImage, getDrawableFromResource(this.mboundView1, R.drawable.default_car));
            TextViewBindingAdapter.setText(this.mboundView2, carInfoCarModel);
            TextViewBindingAdapter.setText(this.mboundView3, carInfoCarIntro);
            TextViewBindingAdapter.setText(this.mboundView4, carInfoPlateNumber);
        }
    }

    @NonNull
    public static AcCarChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcCarChangeBinding>inflate(inflater, R.layout.ac_car_change, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcCarChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent drops the root's XML layout parameters; the caller attaches the
        // view.
        return bind(inflater.inflate(R.layout.ac_car_change, null, false), bindingComponent);
    }

    @NonNull
    public static AcCarChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the ac_car_change root tag passes; a wrong, null or already cleared tag throws.
        if (!"layout/ac_car_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcCarChangeBinding(bindingComponent, view);
    }
}
