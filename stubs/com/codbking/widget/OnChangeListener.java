/*
 * Stand-in for codbking's OnChangeListener (com.codbking.widget), which no registry serves.
 * Written from this project's calls (ui.view.SinglePicker): told the value a picker turned to.
 */
package com.codbking.widget;

public interface OnChangeListener {
    void onChanged(String value);
}
