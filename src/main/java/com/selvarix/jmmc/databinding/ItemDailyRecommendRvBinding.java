/*
 * Binds one daily-recommendation list item to a DailyRecommendMo, showing its car model, current
 * price and old price, and sizing the car image. The constructor maps the five tagged views and
 * sets the full-invalidation bit. setMo stores the model, sets bit 0x1 under the lock and requests
 * a rebind. executeBindings takes the bits, builds the price strings when either bit is set, and
 * calls setWH on the image only when the full-invalidation bit is set.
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
import com.selvarix.jmmc.api.model.DailyRecommendMo;

public class ItemDailyRecommendRvBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    public final ImageView ivCar;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCarModel;
    @NonNull
    public final TextView tvCurrentPrice;
    @NonNull
    public final TextView tvPrice;
    // variables
    @Nullable
    private DailyRecommendMo mMo;
    /**
     * Bit 0x1 means a new model and bit 0x2 a full invalidation; executeBindings tests them
     * separately, so the two bits trigger different work.
     */
    private long mDirtyFlags = -1L;

    public ItemDailyRecommendRvBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, all found by binding tag: 0 is the root, 1 the image, 2 the model text, 3
        // the old price and 4 the current price.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCar = (android.widget.ImageView) bindings[1];
        this.ivCar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarModel = (android.widget.TextView) bindings[2];
        this.tvCarModel.setTag(null);
        this.tvCurrentPrice = (android.widget.TextView) bindings[4];
        this.tvCurrentPrice.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x2, which is the one bit that also triggers image sizing.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id; a value of another type fails the cast.
        if (BR.mo == variableId) {
            setMo((DailyRecommendMo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; the texts are then built from null fields.
     */
    public void setMo(@Nullable DailyRecommendMo Mo) {
        this.mMo = Mo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mo);
        // Bit 0x1 alone does not run setWH again, so replacing the model rebinds only the three
        // texts.
        super.requestRebind();
    }
    @Nullable
    public DailyRecommendMo getMo() {
        return mMo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: the model's fields are read directly, so changing them does not update
        // the views until setMo or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so a setMo that arrives during the bind
            // requests a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String moCurrentPrice = null;
        java.lang.String moCarModel = null;
        java.lang.String moOldPrice = null;
        com.selvarix.jmmc.api.model.DailyRecommendMo mo = mMo;
        java.lang.String currentPriceText = null;
        java.lang.String oldPriceText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three fields stay null, and Java string concatenation then
                // produces the yen sign followed by the text "null".
                if (mo != null) {
                    moCarModel = mo.carModel;
                    moCurrentPrice = mo.currentPrice;
                    moOldPrice = mo.oldPrice;
                }
                // yen sign before each price, daily rent suffix after the old price
                currentPriceText = "\u00a5" + moCurrentPrice;
                // Example: an oldPrice of 120 gives the yen sign plus 120, with the suffix
                // appended on the next line; a currentPrice of 99 gives the yen sign plus 99.
                java.lang.String oldPriceWithMark = "\u00a5" + moOldPrice;
                oldPriceText = oldPriceWithMark + "/\u65e5\u79df";
        }
        // Only the full-invalidation bit triggers setWH, so the image is sized on the first bind
        // and after invalidateAll, but not after setMo alone.
        if ((dirtyFlags & 0x2L) != 0) {
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.ivCar, 170.0F, 119.0F, 2, 10);
        }
        // All three texts are written together whenever either bit is set, and setText skips any
        // view whose text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCarModel, moCarModel);
            TextViewBindingAdapter.setText(this.tvCurrentPrice, currentPriceText);
            TextViewBindingAdapter.setText(this.tvPrice, oldPriceText);
        }
    }

    @NonNull
    public static ItemDailyRecommendRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDailyRecommendRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDailyRecommendRvBinding)DataBindingUtil.inflate(inflater, R.layout.item_daily_recommend_rv, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDailyRecommendRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDailyRecommendRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_daily_recommend_rv, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDailyRecommendRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDailyRecommendRvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from item_daily_recommend_rv, because the
        // constructor's casts depend on that layout's views.
        if (!"layout/item_daily_recommend_rv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDailyRecommendRvBinding(bindingComponent, view);
    }
}
