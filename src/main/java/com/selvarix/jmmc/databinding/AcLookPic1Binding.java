/*
 * Binds one string, imageUrl, to the full-screen image and exposes only the toolbar as a field.
 * setImageUrl stores the value, raises dirty bit 0x1 and queues a rebind; invalidateAll raises 0x2
 * instead. When executeBindings sees either bit, it hands the image view and the current url to
 * the app's imageLoader adapter. All flag changes go through the binding's lock, and the first
 * pass after construction runs with a null url unless one was set before it.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_look_pic1 layout. It loads imageUrl into the full-screen image; an empty url
 * shows the plain gray placeholder.
 */
public class AcLookPic1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 1 are the views bound by tag; the views with ids follow them.
        sViewsWithIds = new SparseIntArray();
        // The image view has no id and is bound by its tag in slot 1, which pushes the toolbar to
        // slot 2.
        sViewsWithIds.put(R.id.base_toolbar, 2);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Private: the image is reached only through imageUrl and the pass in executeBindings.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Null until setImageUrl or setVariable supplies a value.
     */
    @Nullable
    private String mImageUrl;
    private long mDirtyFlags = -1L;

    public AcLookPic1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root, 1 view bound by tag, 1 view with an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Clears the binding tag on the image view once mapping has found it.
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // Only BR.imageUrl is accepted, and a non-String value fails this cast. Any other id
        // returns false, so the caller knows nothing was set.
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            // The OR keeps an earlier 0x2 from invalidateAll, so a full pass already queued is not
            // narrowed.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that imageUrl changed before the rebind is queued.
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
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
        String imageUrl = mImageUrl;
        // Mask 0x3 covers both bits. Example: right after construction the flags are 0x2, and 0x2
        // & 0x3 = 0x2, so the loader runs with whatever url is set, null if none. After
        // setImageUrl alone the flags are 0x1, and it runs again.
        if ((dirtyFlags & 0x3L) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mboundView1, imageUrl);
        }
    }

    @NonNull
    public static AcLookPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcLookPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcLookPic1Binding>inflate(inflater, R.layout.ac_look_pic1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcLookPic1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcLookPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.ac_look_pic1, null, false), bindingComponent);
    }

    @NonNull
    public static AcLookPic1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcLookPic1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root already bound has a null tag by now, so calling bind on it again throws here.
        if (!"layout/ac_look_pic1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcLookPic1Binding(bindingComponent, view);
    }
}
