package adapter;

import android.view.View;

/**
 * Long-click handler bound to list rows as the "onLongClickPresenter" variable.
 */
public interface OnLongClickPresenter<T> {

    /**
     * @return true when the long click was consumed
     */
    boolean onLongClick(View view, T item);
}
