/*
 * Draws five stars as paths from a single reused Path and colours the first mCountSelected of
 * them. The star size and gap are fixed in dp at construction, and both onMeasure and the touch
 * mapping use them. Touch input is live only once a listener is set; each touch turns the x
 * position into a clamped count and calls the listener only when the count changes.
 */
package com.selvarix.jmmc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selvarix.jmmc.R;

/**
 * Row of five stars, the first countSelected of them filled. It only shows a score until an
 * OnRatingChangeListener is set; from then on a touch picks the score (1 to 5) and reports it.
 */
public class MyRatingBar extends View {

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mStarSize;
    private final int mStarSpace;
    private int mCountSelected;
    private OnRatingChangeListener mListener;

    public MyRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes come from dp values. At density 2, a star is 36 px and the gap 12 px.
        mStarSize = (int) (18 * density);
        mStarSpace = (int) (6 * density);
        // app:countSelected sets the score shown before any code sets one, e.g. 4 on the rating screen.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        mCountSelected = a.getInt(R.styleable.MyRatingBar_countSelected, 0);
        a.recycle();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public void setCountSelected(int countSelected) {
        // Clamps to 0..5, so 7 shows five stars and -1 shows none. This setter does not call the
        // listener.
        mCountSelected = Math.max(0, Math.min(STAR_COUNT, countSelected));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with no padding, the width is 5*36 + 4*12 = 228 px and the height is 36 px.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpace;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        // resolveSize keeps the parent's exact size or caps the size at the parent's limit where
        // the spec requires it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = mStarSize / 2f;
        float cy = getPaddingTop() + r;
        for (int i = 0; i < STAR_COUNT; i++) {
            // The star centres are one star plus one gap apart. At density 2, star 2 is centred at
            // 2*48 + 18 = 114 px from the left padding.
            float cx = getPaddingLeft() + i * (mStarSize + mStarSpace) + r;
            starPath(cx, cy, r);
            // 选中为橙色，未选中为浅灰
            mPaint.setColor(i < mCountSelected ? Color.parseColor("#FF9900") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(mStar, mPaint);
        }
    }

    private void starPath(float cx, float cy, float r) {
        mStar.reset();
        // Ten points alternating between the outer radius and 0.4 of it, starting at the top.
        for (int k = 0; k < 10; k++) {
            // Each step turns by 36 degrees; the -PI/2 offset puts k = 0 straight up.
            double angle = Math.PI * k / 5 - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            // Without a listener, the bar hands events to View's default handling, so it works as
            // a display-only score.
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // A touch on or right of a star selects up to it; left of the first star still gives 1.
            int count = (int) ((event.getX() - getPaddingLeft()) / (mStarSize + mStarSpace)) + 1;
            count = Math.max(1, Math.min(STAR_COUNT, count));
            // Dragging within one star does not repeat the callback.
            if (count != mCountSelected) {
                setCountSelected(count);
                mListener.onChange(count);
            }
        }
        // Every event is consumed, so MOVE and UP keep arriving after DOWN.
        return true;
    }
}
