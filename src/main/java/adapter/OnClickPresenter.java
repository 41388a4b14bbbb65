/*
 * Generic in T, so each list picks its own row model type for the click callback.
 */
package adapter;

import android.view.View;

/**
 * Click handler bound to list rows as the "onClickPresenter" variable; the row's layout calls it with
 * the clicked view and the row's model.
 */
public interface OnClickPresenter<T> {

    void onClick(View view, T item);
}
