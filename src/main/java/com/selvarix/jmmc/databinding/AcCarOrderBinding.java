/*
 * Binds a VipOrderViewModel to the ac_car_order layout and fills the car image, model, intro and
 * plate number views. setCarInfo or setVariable stores the model, marks a dirty bit and asks for a
 * rebind; executeBindings later copies the four fields into the views. mDirtyFlags is shared
 * between the setters and executeBindings and is only touched under synchronized(this). The name
 * and mobile EditTexts and tvOrder are only looked up and exposed; this class never writes to
 * them.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;

public class AcCarOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take slots 5 to 8 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_mobile, 7);
        sViewsWithIds.put(R.id.tv_order, 8);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvOrder;
    /**
     * Bit 1 marks a new carInfo and bit 2 a full refresh; executeBindings checks both with mask 3.
     */
    private long mDirtyFlags;
    @Nullable
    private VipOrderViewModel mCarInfo;

    public AcCarOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 9 is the array size: slots 0 to 4 are the views written by executeBindings, and slots 5
        // to 8 come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[5];
        this.etMobile = (EditText) bindings[7];
        this.etName = (EditText) bindings[6];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvOrder = (TextView) bindings[8];
        setRootTag(root);
        // Forces a first pass so the views are filled even before setCarInfo is called.
        invalidateAll();
    }

    /**
     * Returns false for any id other than BR.carInfo; a value of another type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.carInfo == variableId) {
            setCarInfo((VipOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the reference is stored and no fields are observed, so edits to the same model show
     * only after setCarInfo or invalidateAll is called again.
     */
    public void setCarInfo(@Nullable VipOrderViewModel CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }

    @Nullable
    public VipOrderViewModel getCarInfo() {
        return this.mCarInfo;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by a later setter start a new pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VipOrderViewModel carInfo = this.mCarInfo;
        String carImage = null;
        String carModel = null;
        String carIntro = null;
        String plateNumber = null;
        // With a null carInfo all four values stay null and are still written below, so the views
        // are reset instead of keeping old content.
        if (((dirtyFlags & 3) != 0) && (carInfo != null)) {
            carImage = carInfo.carImage;
            carModel = carInfo.carModel;
            carIntro = carInfo.carIntro;
            plateNumber = carInfo.plateNumber;
        }
        if ((dirtyFlags & 3) != 0) {
            // The carImage string goes to the app's setImageSize helper together with the numbers
            // 375 and 166 and the default_car drawable loaded from resources.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setImageSize(this.mboundView1, carImage, 375, 166, getDrawableFromResource(this.mboundView1, R.drawable.default_car));
            TextViewBindingAdapter.setText(this.mboundView2, carModel);
            TextViewBindingAdapter.setText(this.mboundView3, carIntro);
            TextViewBindingAdapter.setText(this.mboundView4, plateNumber);
        }
    }

    @NonNull
    public static AcCarOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding
        // created for it.
        return (AcCarOrderBinding) DataBindingUtil.inflate(inflater, R.layout.ac_car_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcCarOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.ac_car_order, null, false), bindingComponent);
    }

    @NonNull
    public static AcCarOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as this layout's root; the exception message
        // includes the tag that was found.
        if ("layout/ac_car_order_0".equals(view.getTag())) {
            return new AcCarOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
