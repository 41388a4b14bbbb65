/*
 * Turns a list of row models into RecyclerView rows, placing header views before them and an
 * optional load-more footer after. getItemViewType maps each position to a header type, the row's
 * layout id or the footer type; onCreateViewHolder maps that type back to a fixed header or footer
 * view or to a ViewInjector, made once per type and cached. onBindViewHolder binds only rows,
 * handing the shared click presenters to the injector. Changes are announced only with
 * notifyDataSetChanged, never with a range notify.
 */
package com.selvarix.recyclerview;

import adapter.ItemModel;
import adapter.OnClickPresenter;
import adapter.OnLongClickPresenter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.UnRecyclableViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over {@link ItemModel} rows, with optional header views and a load-more footer.
 * <li>Positions run: headers, then the rows of {@link #getList()}, then the footer once one is set.</li>
 * <li>A row's view type is its layout id; {@link #createItemViewInjector(int)} makes the injector that
 * inflates and binds rows of that type. By default that is a {@link TypeInjector} for the row's own
 * layout, binding the row as "viewModel" with the click presenters.</li>
 * <li>The add/remove/clear methods with a boolean notify only when it is true, so a batch of changes
 * can end with a single notifyDataSetChanged.</li>
 */
public abstract class BaseWrapperRecyclerAdapter<T extends ItemModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types count down from here; layout ids are positive, so they never clash.
     */
    private static final int TYPE_HEADER = -1000;
    /**
     * Sits between the header types, which are -1000 and below, and the positive layout ids, so it
     * clashes with neither.
     */
    private static final int TYPE_FOOTER = -1;

    /**
     * The adapter's own list, handed out live by getList; every position past the headers indexes
     * into it.
     */
    private final List<T> mList = new ArrayList<>();
    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * One injector per view type, made on first use in getInjector and then reused for every row
     * of that type.
     */
    private final SparseArray<ViewInjector<T>> mInjectors = new SparseArray<>();
    /**
     * Null until setLoadMoreFooterView; while null there is no footer position at all.
     */
    private BaseLoadMoreFooterView mFooterView;
    private OnClickPresenter mOnClickPresenter;
    private OnLongClickPresenter mOnLongClickPresenter;

    /**
     * Makes and binds the rows of one view type.
     */
    public static abstract class ViewInjector<T> {

        public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T item, OnClickPresenter onClickPresenter, OnLongClickPresenter onLongClickPresenter);
    }

    /**
     * Inflates the given data-binding layout for the row and sets the row's variables on it:
     * viewModel, onClickPresenter and onLongClickPresenter (a layout without one of them ignores it).
     */
    public static class TypeInjector<T> extends ViewInjector<T> {

        @LayoutRes
        private final int mLayoutId;

        public TypeInjector(@LayoutRes int layoutId) {
            mLayoutId = layoutId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflated with the parent for its layout params but not attached, since RecyclerView
            // adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
            // A binding layout's root carries the tag of its binding, "layout/<name>_0" (a layout
            // may also reuse another row's binding by carrying that one's tag); any other layout is
            // shown as it is.
            Object tag = view.getTag();
            ViewDataBinding binding = null;
            if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                binding = DataBindingUtil.bind(view);
            }
            return new BindingViewHolder(view, binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, T item, OnClickPresenter onClickPresenter, OnLongClickPresenter onLongClickPresenter) {
            // Holds only for holders made by onCreateViewHolder above; a subclass that makes other
            // holders must override this method too.
            ViewDataBinding binding = ((BindingViewHolder) holder).mBinding;
            if (binding == null) {
                // A plain layout has no variables, so it keeps what it was inflated with.
                return;
            }
            // setVariable returns false and changes nothing when the layout does not declare that
            // variable.
            binding.setVariable(BR.viewModel, item);
            binding.setVariable(BR.onClickPresenter, onClickPresenter);
            binding.setVariable(BR.onLongClickPresenter, onLongClickPresenter);
            // Bound at once, so a recycled row never shows the previous row's values for a frame.
            binding.executePendingBindings();
        }
    }

    static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding mBinding;

        BindingViewHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            mBinding = binding;
        }
    }

    /**
     * @param viewType the rows' layout id
     */
    protected ViewInjector<T> createItemViewInjector(int viewType) {
        // Override to give a type its own holder or binding; the default inflates viewType as the
        // layout, which matches what getItemViewType returns for rows.
        return new TypeInjector<>(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 rows and a footer: positions 0 and 1 give -1000 and -1001,
        // positions 2 to 6 give each row's layout id, position 7 gives -1.
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER - position;
        }
        int index = position - mHeaderViews.size();
        if (index < mList.size()) {
            return mList.get(index).getItemViewLayoutId();
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checked first because -1 is above TYPE_HEADER and would otherwise fall through to the
        // injector.
        if (viewType == TYPE_FOOTER) {
            return unRecyclable(mFooterView);
        }
        if (viewType <= TYPE_HEADER) {
            // Inverts the header formula: type -1001 gives header index 1.
            return unRecyclable(mHeaderViews.get(TYPE_HEADER - viewType));
        }
        return getInjector(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = position - mHeaderViews.size();
        // Header and footer positions fall outside this range and are left alone, so their views
        // keep whatever the caller set on them.
        if (index >= 0 && index < mList.size()) {
            // Uses the holder's type, which equals the type its injector was made for, so the same
            // cached injector binds it.
            getInjector(holder.getItemViewType()).onBindViewHolder(holder, mList.get(index), mOnClickPresenter, mOnLongClickPresenter);
        }
    }

    /**
     * Headers, rows and the footer if one is set.
     */
    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mList.size() + (mFooterView != null ? 1 : 0);
    }

    private ViewInjector<T> getInjector(int viewType) {
        ViewInjector<T> injector = mInjectors.get(viewType);
        if (injector == null) {
            injector = createItemViewInjector(viewType);
            mInjectors.put(viewType, injector);
        }
        return injector;
    }

    private static RecyclerView.ViewHolder unRecyclable(View view) {
        // Only when the view has none, so a caller's own params are kept; the default is full
        // width and content height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Header and footer views exist once each, so their holders must never be recycled.
        UnRecyclableViewHolder holder = new UnRecyclableViewHolder(view);
        holder.setIsRecyclable(false);
        return holder;
    }

    /**
     * The rows, without headers and footer; changes to it show after a notify.
     */
    public List<T> getList() {
        // Writing to it without a notify leaves RecyclerView with a stale count, so direct edits
        // must be followed by notifyDataSetChanged.
        return mList;
    }

    public void add(T item) {
        add(item, true);
    }

    public void add(T item, boolean notify) {
        mList.add(item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void addAll(List<? extends T> items) {
        addAll(items, true);
    }

    public void addAll(List<? extends T> items, boolean notify) {
        // A null list adds nothing but still notifies.
        if (items != null) {
            mList.addAll(items);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void remove(T item) {
        remove(item, true);
    }

    public void remove(T item, boolean notify) {
        // Removes the first element equal to item; an absent item leaves the list as it was.
        mList.remove(item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * @param index the row's index in {@link #getList()}
     */
    public void remove(int index, boolean notify) {
        // An index out of range is ignored, and the notify still happens.
        if (index >= 0 && index < mList.size()) {
            mList.remove(index);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        clear(true);
    }

    public void clear(boolean notify) {
        mList.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        // Always notifies; each new header shifts every row position by one.
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderSize() {
        return mHeaderViews.size();
    }

    /**
     * The footer stays the last row from now on, hidden until one of the show methods is called.
     */
    public void setLoadMoreFooterView(BaseLoadMoreFooterView footerView) {
        mFooterView = footerView;
        // footerView must not be null, since hide is called on it; a hidden footer still counts as
        // a position.
        mFooterView.hide();
        notifyDataSetChanged();
    }

    public void showLoadMoreView() {
        if (mFooterView != null) {
            // Only the footer's look changes and the item count stays the same, so no notify is
            // needed.
            mFooterView.showLoadMore();
        }
    }

    public void showNoMoreDataView() {
        if (mFooterView != null) {
            mFooterView.showNoMoreData();
        }
    }

    public void hideFooterView() {
        if (mFooterView != null) {
            mFooterView.hide();
        }
    }

    public void setOnClickPresenter(OnClickPresenter<? super T> onClickPresenter) {
        mOnClickPresenter = onClickPresenter;
        // Notifies so rows already on screen are bound again with the new presenter.
        notifyDataSetChanged();
    }

    public void setOnLongClickPresenter(OnLongClickPresenter<? super T> onLongClickPresenter) {
        mOnLongClickPresenter = onLongClickPresenter;
        notifyDataSetChanged();
    }
}
