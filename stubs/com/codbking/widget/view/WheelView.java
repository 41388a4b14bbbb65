/*
 * Stand-in for codbking's WheelView (com.codbking.widget.view), which no registry serves. Written
 * from this project's calls: a vertical wheel of text items, also named in layouts by its full
 * class name. Dragging turns it an item at a time and tapping an item above or below the middle
 * turns it there; the middle item is the current one and each change is reported to the listeners.
 */
package com.codbking.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final List<OnWheelChangedListener> mChangedListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollListeners = new ArrayList<>();
    private final int mTouchSlop;
    private Object[] mItems = new Object[0];
    private int mCurrentItem;
    private boolean mCyclic;
    private int mVisibleItems = 5;
    private float mTextSize;
    /** How far the items are dragged from their resting place, in pixels (down is positive). */
    private float mScrollOffset;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF333333);
        mLinePaint.setColor(0xFFCCCCCC);
        setTextSize(18);
    }

    public void setItems(Object[] items) {
        mItems = items == null ? new Object[0] : items;
        if (mCurrentItem >= mItems.length) {
            mCurrentItem = Math.max(0, mItems.length - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        mVisibleItems = Math.max(1, visibleItems);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mPaint.setTextSize(mTextSize);
        requestLayout();
        invalidate();
    }

    public int getItemHeight() {
        return (int) (mTextSize * 2.2f);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int item = indexOf(index);
        if (item < 0) {
            // In this stub an index outside a non-cyclic wheel is clamped to its first or last
            // item, whereas the android-wheel WheelView that codbking's follows ignores such an
            // index and keeps its current item.
            item = mItems.length == 0 ? 0 : Math.max(0, Math.min(index, mItems.length - 1));
        }
        mScrollOffset = 0;
        changeTo(item);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangedListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** The item index for a position on the wheel, or -1 where the wheel has no item. */
    private int indexOf(int position) {
        int count = mItems.length;
        if (count == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((position % count) + count) % count;
        }
        return position < 0 || position >= count ? -1 : position;
    }

    private void changeTo(int item) {
        int old = mCurrentItem;
        mCurrentItem = item;
        if (old != item) {
            for (OnWheelChangedListener listener : mChangedListeners) {
                listener.onChanged(this, old, item);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : mItems) {
            width = Math.max(width, mPaint.measureText(String.valueOf(item)));
        }
        int w = (int) width + getPaddingLeft() + getPaddingRight() + getItemHeight();
        int h = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        int half = mVisibleItems / 2 + 1;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        int color = mPaint.getColor();
        for (int i = -half; i <= half; i++) {
            int index = indexOf(mCurrentItem + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * itemHeight + mScrollOffset;
            // Items fade towards the top and bottom edges.
            float distance = Math.abs(y - centerY) / (itemHeight * (mVisibleItems / 2f + 0.5f));
            int alpha = (int) (255 * Math.max(0f, 1f - distance));
            if (alpha == 0) {
                continue;
            }
            String text = String.valueOf(mItems[index]);
            mPaint.setTextSize(mTextSize);
            float textWidth = mPaint.measureText(text);
            if (textWidth > available && available > 0) {
                mPaint.setTextSize(mTextSize * available / textWidth);
            }
            mPaint.setColor(color);
            mPaint.setAlpha(alpha * (color >>> 24) / 255);
            canvas.drawText(text, centerX, y - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(color);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.length == 0) {
            return false;
        }
        int itemHeight = getItemHeight();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    for (OnWheelScrollListener listener : mScrollListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (mDragging) {
                    mScrollOffset += y - mLastY;
                    mLastY = y;
                    // Dragging down brings the earlier items to the middle, dragging up the later ones.
                    while (mScrollOffset > itemHeight / 2f && indexOf(mCurrentItem - 1) >= 0) {
                        mScrollOffset -= itemHeight;
                        changeTo(indexOf(mCurrentItem - 1));
                    }
                    while (mScrollOffset < -itemHeight / 2f && indexOf(mCurrentItem + 1) >= 0) {
                        mScrollOffset += itemHeight;
                        changeTo(indexOf(mCurrentItem + 1));
                    }
                    if ((mScrollOffset > 0 && indexOf(mCurrentItem - 1) < 0)
                            || (mScrollOffset < 0 && indexOf(mCurrentItem + 1) < 0)) {
                        mScrollOffset = 0;
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // On release this stub snaps back to the current item at once, with no fling;
                    // the android-wheel WheelView keeps turning after a fling and settles on an
                    // item before reporting onScrollingFinished.
                    mScrollOffset = 0;
                    invalidate();
                    for (OnWheelScrollListener listener : mScrollListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int rows = Math.round((y - getHeight() / 2f) / itemHeight);
                    int index = indexOf(mCurrentItem + rows);
                    if (rows != 0 && index >= 0) {
                        changeTo(index);
                        invalidate();
                    }
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    public interface OnWheelScrollListener {
        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }
}
