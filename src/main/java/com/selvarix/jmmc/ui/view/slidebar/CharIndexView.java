/*
 * Vertical index bar that splits its height into equal slots, one per character, and draws each
 * character centred in its slot. A touch maps the y position to a slot index. When the index
 * changes, the bar redraws with that character highlighted and calls both listener methods.
 * Lifting or cancelling the touch clears the index and reports null. setCHARS replaces the set of
 * characters and clears any current selection.
 */
package com.selvarix.jmmc.ui.view.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index of characters spread evenly over the view's height. Touching or sliding over it
 * reports the character under the finger; lifting the finger reports null to
 * onCharIndexSelected.
 */
public class CharIndexView extends View {

    public interface OnCharIndexChangedListener {
        /**
         * Called each time the finger moves onto another character.
         */
        void onCharIndexChanged(char currentIndex);

        /**
         * Called with the character as text while touching, and with null when the touch ends.
         */
        void onCharIndexSelected(String currentIndex);
    }

    /**
     * Default index: '热' first for the hot brands header of the brand list, then A to Z.
     */
    private char[] CHARS = {'热', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

    /**
     * Centre alignment lets onDraw pass the view's horizontal middle as the text x.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCharIndexChangedListener mListener;
    /**
     * Index of the character under the finger, -1 when not touched.
     */
    private int mCurrentIndex = -1;

    public CharIndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCHARS(char[] chars) {
        CHARS = chars;
        // Reset because an old index could point past the end of a shorter array.
        mCurrentIndex = -1;
        invalidate();
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no characters, nothing is drawn and no division by zero can happen.
        if (CHARS.length == 0) return;
        if (mCurrentIndex >= 0) {
            // The translucent background appears only while a finger is on the bar.
            canvas.drawColor(Color.parseColor("#22000000"));
        }
        // A view 540 px high with the 27 default characters gives 20 px slots.
        float itemHeight = (float) getHeight() / CHARS.length;
        float maxSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        // The text is 80% of a slot but never larger than 12sp, so a tall bar does not get
        // oversized letters.
        mPaint.setTextSize(Math.min(maxSize, itemHeight * 0.8f));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < CHARS.length; i++) {
            mPaint.setColor(i == mCurrentIndex ? Color.parseColor("#387BE3") : Color.parseColor("#666666"));
            // Subtracting the average of ascent and descent puts the middle of the glyphs, not the
            // baseline, at the slot's centre.
            float baseline = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(CHARS[i]), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (CHARS.length == 0 || getHeight() == 0) return true;
                // For y = 95 on a 540 px bar with 27 characters, 95/540*27 = 4.75, which becomes
                // index 4, 'D'. The clamp keeps a finger above or below the bar on the first or
                // last character.
                int index = (int) (event.getY() / getHeight() * CHARS.length);
                index = Math.max(0, Math.min(CHARS.length - 1, index));
                // Listeners hear only real changes, not every MOVE event within the same slot.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onCharIndexChanged(CHARS[index]);
                        mListener.onCharIndexSelected(String.valueOf(CHARS[index]));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                invalidate();
                // Both UP and CANCEL end the selection, so the listener always gets null when a
                // touch stops.
                if (mListener != null) mListener.onCharIndexSelected(null);
                return true;
            default:
                return true;
        }
    }
}
