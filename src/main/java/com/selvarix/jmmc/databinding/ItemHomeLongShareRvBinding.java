/*
 * Binds a list-item layout (a root LinearLayout, a car ImageView and three TextViews) to three
 * String variables: price, car category and rented price. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock and pushes only the texts whose bits are set. A full invalidation, which
 * the constructor starts, sets a separate bit that refreshes every text and also sizes the image.
 * Instances come from the static inflate methods, or from bind on a view that already carries this
 * layout's tag.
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

public class ItemHomeLongShareRvBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivCar;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRentedPrice;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private String mPrice;
    @Nullable
    private String mCarCategory;
    @Nullable
    private String mRentedPrice;
    /**
     * Bit layout: 0x1 price, 0x2 car category, 0x4 rented price, 0x8 full refresh. Starting at -1,
     * with every bit set, keeps hasPendingBindings true until the constructor's invalidateAll
     * replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeLongShareRvBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the five binding views into an array by binding index: slot 0 is the root, 1
        // the image, 2 the category text, 3 the price text and 4 the rented-price text. Each
        // view's tag is cleared once the view has been taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCar = (ImageView) bindings[1];
        this.ivCar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvRentedPrice = (TextView) bindings[4];
        this.tvRentedPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 on its own matches every mask
                // tested in executeBindings.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.price == variableId) {
                setPrice((String) variable);
            }
            else if (BR.carCategory == variableId) {
                setCarCategory((String) variable);
            }
            else if (BR.rentedPrice == variableId) {
                setRentedPrice((String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only the price bit, so the next executeBindings rewrites tvPrice alone unless other
     * bits are also pending.
     */
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    @Nullable
    public String getPrice() {
        return mPrice;
    }
    public void setCarCategory(@Nullable String CarCategory) {
        this.mCarCategory = CarCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carCategory);
        super.requestRebind();
    }
    @Nullable
    public String getCarCategory() {
        return mCarCategory;
    }
    public void setRentedPrice(@Nullable String RentedPrice) {
        this.mRentedPrice = RentedPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rentedPrice);
        super.requestRebind();
    }
    @Nullable
    public String getRentedPrice() {
        return mRentedPrice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // update sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String price = mPrice;
        java.lang.String carCategory = mCarCategory;
        java.lang.String rentedPrice = mRentedPrice;
        java.lang.String rentedPriceText = null;
        java.lang.String stringValueF00a5Price = null;

        // Each mask joins one variable's bit with the full-refresh bit 0x8: 0x9 for price, 0xa for
        // category and 0xc for rented price. For example, after setPrice alone dirtyFlags is 0x1,
        // so only the price string is built and set. A null price is concatenated as the text
        // null.
        if ((dirtyFlags & 0x9L) != 0) {
            stringValueF00a5Price = "市场价¥" + price;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            rentedPriceText = "¥" + rentedPrice;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, so setting variables never re-applies this sizing.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.ivCar, 160f, 90f, 2 , 10);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, carCategory);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, stringValueF00a5Price);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvRentedPrice, rentedPriceText);
        }
    }
    @NonNull
    public static ItemHomeLongShareRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeLongShareRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeLongShareRvBinding)DataBindingUtil.<ItemHomeLongShareRvBinding>inflate(inflater, R.layout.item_home_long_share_rv, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeLongShareRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeLongShareRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters apply, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.item_home_long_share_rv, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeLongShareRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeLongShareRvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including an untagged one, throws
        // before a binding is created.
        if (!"layout/item_home_long_share_rv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeLongShareRvBinding(bindingComponent, view);
    }
}
