/*
 * Three binding adapters turn a boolean layout attribute into a view's visibility.
 */
package com.selvarix.jmmc.app.databinding;

import android.databinding.BindingAdapter;
import android.view.View;

public class ViewVisibleBinding {
    /**
     * INVISIBLE keeps the view's space in the layout while GONE removes it; isVisible is the exact
     * inverse of isGone.
     */
    @BindingAdapter(value = {"isInvisible"})
    public static void setIsInvisible(View view, boolean isInvisible) {
        view.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
    }

    @BindingAdapter(value = {"isGone"})
    public static void setIsGone(View view, boolean isGone) {
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter(value = {"isVisible"})
    public static void setIsVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

}
