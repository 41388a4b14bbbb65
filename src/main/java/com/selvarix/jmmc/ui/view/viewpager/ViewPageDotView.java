/*
 * Draws one circle per page in a row and tracks which one is selected from the pager callbacks it
 * receives. setNumOfCircles sets the count and radius and resets the selection; onMeasure and
 * onDraw both take the same spacing and stroke inset from those values. Positions are reduced
 * modulo the count, so positions past the last page still map to a dot.
 */
package com.selvarix.jmmc.ui.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots under a banner: every dot is outlined in the stroke colour and the current
 * page's dot is filled with it. Its owner forwards the pager's page callbacks to it.
 */
public class ViewPageDotView extends View implements ViewPager.OnPageChangeListener {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumOfCircles;
    private int mRadius;
    private int mSelected;

    public ViewPageDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // The outline is 2 px wide in any density; onMeasure and onDraw leave this much room on
        // each side.
        mStrokePaint.setStrokeWidth(2);
        mStrokePaint.setColor(Color.GRAY);
    }

    /**
     * @param num    number of pages, one dot each
     * @param radius dot radius in pixels; dots sit two diameters apart centre to centre
     */
    public void setNumOfCircles(int num, int radius) {
        mNumOfCircles = num;
        mRadius = radius;
        // The selection returns to the first dot whenever the count changes, so it never points
        // past the new count.
        mSelected = 0;
        // The measured size depends on the count and radius, so a new layout is needed as well as
        // a redraw.
        requestLayout();
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int stroke = (int) Math.ceil(mStrokePaint.getStrokeWidth());
        // The first dot's left edge to the last dot's right edge is (n-1)*4r + 2r. With 3 dots of
        // radius 5, that is 50 px plus 4 px of stroke, so 54 px.
        int width = mNumOfCircles <= 0 ? 0 : (4 * mNumOfCircles - 2) * mRadius + 2 * stroke;
        int height = mNumOfCircles <= 0 ? 0 : 2 * mRadius + 2 * stroke;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNumOfCircles <= 0) return;
        float stroke = mStrokePaint.getStrokeWidth();
        // Centres are moved inward by the stroke width so the outer half of the outline is not
        // clipped.
        float cy = getPaddingTop() + stroke + mRadius;
        for (int i = 0; i < mNumOfCircles; i++) {
            float cx = getPaddingLeft() + stroke + mRadius + i * 4 * mRadius;
            // The selected dot is filled with the outline colour and the other dots with white.
            mFillPaint.setColor(i == mSelected ? mStrokePaint.getColor() : Color.WHITE);
            // The fill is drawn before the outline so the outline stays visible on top.
            canvas.drawCircle(cx, cy, mRadius, mFillPaint);
            canvas.drawCircle(cx, cy, mRadius, mStrokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNumOfCircles <= 0) return;
        // The dot follows whichever page covers more of the pager; past the last page it wraps to 0.
        int selected = (positionOffset > 0.5f ? position + 1 : position) % mNumOfCircles;
        if (selected != mSelected) {
            mSelected = selected;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mNumOfCircles <= 0) return;
        // The modulo maps any position beyond the count back onto a dot.
        mSelected = position % mNumOfCircles;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
