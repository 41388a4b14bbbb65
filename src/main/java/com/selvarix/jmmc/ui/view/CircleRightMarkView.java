/*
 * Draws an animated completion mark. Over the first 50 frames a stroked circle sweeps around from
 * the top, and over the next 50 frames a check mark is traced inside it. onSizeChanged derives the
 * geometry from the view size: the bounding rect, the check path and a rotated sweep gradient.
 * onDraw advances the shared progress counter on each call and reposts itself every 10 ms until
 * the counter reaches 100. A white dot is drawn at the top of the circle on every frame.
 */
package com.selvarix.jmmc.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class CircleRightMarkView extends View {

    Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint rightMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Path rightMarkPath = new Path();
    Path dest = new Path();
    Rect rect = new Rect();
    PathMeasure measure = new PathMeasure();


    /**
     * Frame counter that onDraw advances once per call; values 1 to 50 drive the circle and 51 to
     * 100 drive the check mark.
     */
    int progress = 0;

    public CircleRightMarkView(Context context) {
        this(context, null);
    }

    public CircleRightMarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRightMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int centerX = w / 2;
        int centerY = h / 2;
        // The radius is a quarter of the width, so the circle spans half the width and the height
        // only sets the center; a 400x600 view gives radius 100 centered at (200,300).
        int radius = w / 4;

        Matrix matrix = new Matrix();
        // A SweepGradient starts its colors at the 3 o'clock position, so rotating it by -90
        // degrees moves the color seam to 12 o'clock, where the arc starts.
        matrix.setRotate(-90, centerX, centerY); //旋转渐变色

        rect.set(centerX - radius, centerY - radius, centerX
                + radius, centerY + radius);

        //初始化路径，即对号路径
        rightMarkPath.moveTo(centerX - radius / 2, centerY); //起始点
        // With radius 100 at (200,300) and integer division, the path runs from (150,300) down to
        // (180,333) and then up to (250,267).
        rightMarkPath.lineTo(centerX - radius / 5, centerY + radius / 3);
        rightMarkPath.lineTo(centerX + radius / 2, centerY - radius / 3);

        // The gradient runs from the parsed color to white around the circle.
        Shader shader = new SweepGradient(centerX, centerY, Color.parseColor("#8ab0e9"), Color.WHITE);
        shader.setLocalMatrix(matrix);

        circlePaint.setShader(shader);
    }

    private void init(Context context) {
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke widths are raw pixels and are not scaled by screen density.
        circlePaint.setStrokeWidth(10);

        dotPaint.setColor(Color.WHITE);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(10);

        rightMarkPaint.setColor(Color.WHITE);
        rightMarkPaint.setStyle(Paint.Style.STROKE);
        rightMarkPaint.setStrokeCap(Paint.Cap.ROUND);
        rightMarkPaint.setStrokeWidth(10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The counter is incremented before the test, so the first frame draws progress 1.
        progress++;

        // The sweep is negative, so the arc grows counterclockwise; at progress 25 it is 25 * -360
        // / 50 = -180, a half circle.
        if (progress <= 50) {
            //先画圆形
            canvas.drawArc(rect.left, rect.top, rect.right, rect.bottom, -90,
                    (progress * -360 / 50), false, circlePaint);
        } else {
            //待圆形画好之后，再画对号
            //首先，先绘制一个圆形
            canvas.drawArc(rect.left, rect.top, rect.right, rect.bottom, -90,
                    -360, false, circlePaint);
            // Re-measuring the check path gives its total length, which the fraction below scales.
            measure.setPath(rightMarkPath, false);  //利用measure获得路径的长度，并赋值给新的path
            float length = measure.getLength();
            // getSegment appends to dest, so without the reset each frame would pile up the
            // segments of earlier frames.
            dest.reset();
            // At progress 75 the stop distance is 25 * length / 50, so half of the check is drawn;
            // startWithMoveTo keeps the segment starting at the path's first point.
            measure.getSegment(0, (progress - 50) * length / 50, dest, true);
            canvas.drawPath(dest, rightMarkPaint);
        }

        //在顶部绘制一个点
        canvas.drawPoint((rect.left + rect.right) / 2, rect.top, dotPaint);

        // Rescheduling stops once progress reaches 100, which leaves the full circle and check on
        // screen.
        if (progress < 100) {
            // The 10 ms delay gives a minimum of about one second for the 100 frames; real frame
            // timing can make it longer.
            postInvalidateDelayed(10);
        }
    }
}
