/*
 * Interpolates all nine values of a 3x3 image matrix linearly between two snapshots on every
 * animation frame and applies the result to one ImageView; the animator driving it must emit a
 * float fraction, and both arrays must hold at least nine values.
 */
package com.selvarix.jmmc.ui.welcome;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Moves an image's matrix from the start values to the end values as the animated fraction runs
 * from 0 to 1; WelcomeFragment uses it to pan the welcome image sideways.
 */
public class TransXAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final ImageView mImageView;
    private final float[] mStartValues;
    private final float[] mEndValues;
    /**
     * Reused on every frame together with mMatrix, so a frame allocates nothing.
     */
    private final float[] mValues = new float[9];
    private final Matrix mMatrix = new Matrix();

    public TransXAnimatorListener(ImageView imageView, float[] startValues, float[] endValues) {
        mImageView = imageView;
        mStartValues = startValues;
        mEndValues = endValues;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Unboxes a Float, so an animator built with ofInt would throw ClassCastException here.
        float fraction = (float) animation.getAnimatedValue();
        for (int i = 0; i < 9; i++) {
            // Example: a translate-x entry going from 0 to -300 at fraction 0.5 gives -150;
            // entries equal in both arrays stay unchanged.
            mValues[i] = mStartValues[i] + (mEndValues[i] - mStartValues[i]) * fraction;
        }
        mMatrix.setValues(mValues);
        mImageView.setImageMatrix(mMatrix);
    }
}
