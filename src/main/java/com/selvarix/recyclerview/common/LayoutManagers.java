package com.selvarix.recyclerview.common;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Static factory methods for providing convenient access to common
 * {@link android.support.v7.widget.RecyclerView.LayoutManager} implementations.
 */
public class LayoutManagers {

    /**
     * Protected rather than private so a subclass can add more factories; the class itself only
     * holds static methods.
     */
    protected LayoutManagers() {
        // Do not instantiate
    }

    /**
     * @return a new factory for a linear layout with any parent specification.
     * (width/height connection)
     */
    public static LayoutManagerFactory linear() {
        // Each call returns a new factory, and each create call builds a new manager, because a
        // layout manager can be attached to only one RecyclerView.
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(Context context) {
                return new LinearLayoutManager(context);
            }
        };
    }

    /**
     * Creates a LayoutManagerFactory for a linear layout which is connected to
     * the parent's width and height specifications
     *
     * @param orientation     {@link LinearLayoutManager#HORIZONTAL}
     *                        or {@link LinearLayoutManager#VERTICAL}.
     * @param reverseLayout   if true layout is reversed
     * @return a new factory for a linear layout of the requested orientation.
     */
    public static LayoutManagerFactory linear(@Orientation final int orientation, final boolean reverseLayout) {
        // Orientation and reverse flag are captured when the factory is made and reused for every
        // manager it creates.
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(Context context) {
                return new LinearLayoutManager(context, orientation, reverseLayout);
            }
        };
    }

    /**
     * Creates a factory for a grid which is connected to the parent's width and
     * height specifications
     *
     * @param spanCount number of views in a row
     * @return a new factory for a grid with a fixed span count
     */
    public static LayoutManagerFactory grid(final int spanCount) {
        // spanCount must be at least 1; GridLayoutManager rejects smaller values when create runs,
        // not when the factory is built.
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(Context context) {
                return new GridLayoutManager(context, spanCount);
            }
        };
    }

    /**
     * Creates a factory for a grid which is connected to the parent's width and
     * height specifications
     *
     * @param spanCount       number of views in a row.
     * @param orientation     {@link LinearLayoutManager#HORIZONTAL}
     *                        or {@link LinearLayoutManager#VERTICAL}.
     * @param reverseLayout   if true layout is reversed
     * @return a new factory for a grid with a fixed span count
     */
    public static LayoutManagerFactory grid(final int spanCount, @Orientation final int orientation,
                                            final boolean reverseLayout) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(Context context) {
                return new GridLayoutManager(context, spanCount, orientation, reverseLayout);
            }
        };
    }

    /**
     * Creates a factory for a masonry style grid (items have the same width and
     * different heights) which is connected to the parent's width and height
     * specifications.
     *
     * @param spanCount   number of views in a row.
     * @param orientation {@link LinearLayoutManager#HORIZONTAL}
     *                    or {@link LinearLayoutManager#VERTICAL}.
     * @return a new staggered grid factory
     */
    public static LayoutManagerFactory staggeredGrid(final int spanCount, @Orientation final int orientation) {
        // StaggeredGridLayoutManager takes no Context, so the context passed to create is ignored
        // here.
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(Context context) {
                return new StaggeredGridLayoutManager(spanCount, orientation);
            }
        };
    }

    /**
     * Interface that must be implemented to provide a
     * {@link RecyclerView.LayoutManager}.
     */
    public interface LayoutManagerFactory {
        /**
         * Creates the LayoutManager.
         *
         * @return the LayoutManager that will be used with the supplied
         * adapter.
         */
        RecyclerView.LayoutManager create(Context context);
    }

    /**
     * Restricts orientation arguments to the two LinearLayoutManager constants at compile time
     * only; retention is SOURCE, so nothing is checked at run time.
     */
    @IntDef({LinearLayoutManager.HORIZONTAL, LinearLayoutManager.VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
    }
}
