/*
 * Shows one of three welcome images picked by the "current_index" argument and, on the first
 * onFragmentResume of the fragment instance, pans it. The pan first scales the image to the view's
 * height. It then slides the image left over three seconds until its right edge meets the screen's
 * right edge. When the slide ends, the host WelcomeActivity is asked to scroll on from this page's
 * index. onResume and onPause bracket the page for Umeng page tracking.
 */
package com.selvarix.jmmc.ui.welcome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseFragment;
import com.selvarix.jmmc.app.common.CommonUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Welcome page
 */
public class WelcomeFragment extends BaseFragment {
    private int count = 0;
    private SimpleDraweeView mIvWelcome;
    /**
     * Starts false and is flipped once by onFragmentResume, so the pan runs only on the first
     * resume of this instance.
     */
    private AtomicBoolean isFirst = new AtomicBoolean(false);
    private int mCurrentIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is unboxed straight to int, so a missing "current_index" fails here at
        // creation. Only 0, 1 and 2 pick an image below.
        mCurrentIndex = getArgumentByKey("current_index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setInViewPager(true);
        return inflater.inflate(R.layout.frg_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvWelcome = (SimpleDraweeView) view.findViewById(R.id.iv_welcome);

        switch (mCurrentIndex) {
            case 0:
                mIvWelcome.setImageResource(R.drawable.ic_welcome_01);
                break;
            case 1:
                mIvWelcome.setImageResource(R.drawable.ic_welcome_02);
                break;
            case 2:
                mIvWelcome.setImageResource(R.drawable.ic_welcome_03);
                break;
        }
    }

    public void startScale() {
        setImageTranslateMatrix(mIvWelcome);
    }

    private void setImageTranslateMatrix(final ImageView imgBg) {
        if (imgBg != null) {
            // Posting defers the sizing until the view has been laid out, so getWidth and
            // getHeight hold real sizes rather than zero.
            imgBg.post(new Runnable() {
                @Override
                public void run() {
                    RectF rectF = new RectF(imgBg.getDrawable().getBounds());
                    int screenWidth = CommonUtil.getScreenWidth(getActivity());
                    float dw = rectF.width();
                    float dh = rectF.height();
                    int vWidth = imgBg.getWidth();
                    int vHeight = imgBg.getHeight();
                    // Resetting to an identity matrix first keeps the scale below from stacking on
                    // any matrix already set on the view.
                    imgBg.setImageMatrix(new Matrix());
                    Matrix matrix = imgBg.getImageMatrix();

                    // vHeight is an int divided by a float, so this is float division; for example
                    // a 960 px tall drawable in a 1920 px tall view gives scale 2.0.
                    float scale = vHeight / dh;
                    matrix.postScale(scale, scale);
                    matrix.mapRect(rectF);
                    imgBg.setImageMatrix(matrix);
                    // Continuing the example, a 1080 px wide drawable becomes 2160 px, and on a
                    // 1080 px screen dx is -(2160 - 1080) = -1080, so the image slides left until
                    // its right edge lines up with the screen's right edge.
                    setTranslateAnimation(imgBg, -(dw * scale - screenWidth), 0);
                }
            });
        }
    }

    public void setTranslateAnimation(final ImageView imgBg, float dx, float dy) {
        final Matrix matrix = imgBg.getImageMatrix();

        float[] startValues = new float[9];
        float[] endValues = new float[9];

        // The start values must be read before postTranslate, because postTranslate changes this
        // same matrix in place.
        matrix.getValues(startValues);

        matrix.postTranslate(dx, dy);

        matrix.getValues(endValues);

        ValueAnimator animator = ValueAnimator.ofFloat(0.f, 1.f);
        // The start and end matrix values are both handed to TransXAnimatorListener.
        animator.addUpdateListener(new TransXAnimatorListener(imgBg, startValues, endValues));

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A fragment no longer attached returns null here, so no scroll is requested after
                // the page has gone.
                if (getActivity() != null && getActivity() instanceof WelcomeActivity) {
                    ((WelcomeActivity) getActivity()).scrollToNext(mCurrentIndex);
                }
            }
        });
        // The run is three seconds with a linear interpolator, so the animated fraction grows at a
        // constant rate.
        animator.setDuration(3000);
        animator.setTarget(imgBg);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // compareAndSet succeeds only while the flag is still false, so later resumes skip
        // startScale.
        if (isFirst.compareAndSet(false, true)) {
            startScale();
        }
    }

    //埋点
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same page name, so Umeng measures the time the
        // page is shown.
        MobclickAgent.onPageStart("WelcomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WelcomeFragment");
    }
}
