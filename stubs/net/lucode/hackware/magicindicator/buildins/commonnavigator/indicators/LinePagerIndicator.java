/*
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), which no
 * registry serves. Written from this project's calls: a line along the bottom edge under the
 * current title, sliding to the next title as the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is setLineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private List<Integer> mColors = Arrays.asList(Color.parseColor("#387be3"));
    private List<Rect> mTitles = new ArrayList<>();
    private List<Rect> mContents = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    /**
     * One colour per page in turn (the last pages reuse them from the first); the line blends
     * between them while scrolling.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onTitlesLaidOut(List<Rect> titleBounds, List<Rect> contentBounds) {
        mTitles = titleBounds;
        mContents = contentBounds;
        invalidate();
    }

    private float[] lineAt(int index) {
        Rect title = mTitles.get(index);
        if (mMode == MODE_WRAP_CONTENT) {
            Rect content = mContents.get(index);
            return new float[]{content.left, content.right};
        } else if (mMode == MODE_EXACTLY) {
            return new float[]{title.exactCenterX() - mLineWidth / 2, title.exactCenterX() + mLineWidth / 2};
        }
        return new float[]{title.left, title.right};
    }

    private int colorAt(int index) {
        return mColors.isEmpty() ? Color.TRANSPARENT : mColors.get(index % mColors.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTitles.size();
        if (count == 0 || mPosition < 0 || mPosition >= count) {
            return;
        }
        int next = Math.min(mPosition + 1, count - 1);
        float[] from = lineAt(mPosition);
        float[] to = lineAt(next);
        // Both ends of the line move linearly with the scroll offset, whereas MagicIndicator's
        // class runs them through its start and end interpolators; this stub has no interpolators.
        float left = from[0] + (to[0] - from[0]) * mOffset;
        float right = from[1] + (to[1] - from[1]) * mOffset;
        mPaint.setColor((Integer) mEvaluator.evaluate(mOffset, colorAt(mPosition), colorAt(next)));
        // The line sits flush on the bottom edge with square corners, because this stub has none
        // of the yOffset, xOffset or roundRadius settings that MagicIndicator's class offers.
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
