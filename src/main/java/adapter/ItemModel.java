package adapter;

import android.support.annotation.LayoutRes;

/**
 * A row of a {@link com.selvarix.recyclerview.BaseWrapperRecyclerAdapter}: it names the data-binding
 * layout that shows it, and the adapter binds it to that layout as the "viewModel" variable.
 */
public interface ItemModel {

    /**
     * Also serves as the row's view type, so rows with the same layout share their view holders.
     */
    @LayoutRes
    int getItemViewLayoutId();
}
