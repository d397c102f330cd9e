/*
 * Draws a ring-style countdown from three layers: a filled inner circle, a stroked outline of the
 * same radius, and an arc whose sweep is the progress percentage of 360 degrees. reStart sets
 * progress to the starting end for progressType and posts progressChangeTask on a main-looper
 * handler. Each run of that task moves progress one step, redraws, reports the new value with the
 * caller's what code, and reposts itself until progress reaches 0 or 100. stop removes any queued
 * step, and detaching from the window calls it so no step runs after the view is gone.
 */
package com.norvaren.zhengbaooncloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * 倒计时圆环：内圆、外圈和一段随时间走的进度弧。进度在 0 到 100 之间，每走一步把当前值报给监听。
 */
public class CountDownProgressBar extends View {

    public enum ProgressType {
        /**
         * 从 0 走到 100
         */
        COUNT,
        /**
         * 从 100 走回 0
         */
        COUNT_BACK
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private static final int MAX_PROGRESS = 100;

    private int outLineColor = Color.WHITE;
    private int inCircleColor = Color.GRAY;
    private int progressColor = Color.WHITE;
    private int progressLineWidth = 4;
    /**
     * Total duration in milliseconds; each of the 100 steps waits timeMillis / MAX_PROGRESS, so
     * 3000 gives 30 ms per step, and with integer division anything under 100 gives a delay of 0.
     */
    private long timeMillis = 3000;
    private ProgressType progressType = ProgressType.COUNT_BACK;
    /**
     * Starts at MAX_PROGRESS to match the default COUNT_BACK type, which counts down from 100.
     */
    private int progress = MAX_PROGRESS;

    /**
     * Passed back unchanged in onProgress so that one listener can tell several bars apart.
     */
    private int listenerWhat;
    private OnCountdownProgressListener mCountdownProgressListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // 每一步走 1%，走到头就停
    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Example: COUNT_BACK from 100 yields 99, 98 and so on; the listener always sees the
            // value after the step, so its last report is 0 or 100.
            progress += progressType == ProgressType.COUNT ? 1 : -1;
            invalidate();
            if (mCountdownProgressListener != null) {
                mCountdownProgressListener.onProgress(listenerWhat, progress);
            }
            // The chain ends once progress reaches either bound, e.g. a COUNT_BACK bar stops
            // reposting right after reporting 0.
            if (progress > 0 && progress < MAX_PROGRESS) {
                mHandler.postDelayed(this, timeMillis / MAX_PROGRESS);
            }
        }
    };

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setInCircleColor(int inCircleColor) {
        this.inCircleColor = inCircleColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    /**
     * 整个倒计时的时长（毫秒）
     */
    public void setTimeMillis(long timeMillis) {
        // The next repost in progressChangeTask reads the new value, but a step that is already
        // queued keeps its old delay.
        this.timeMillis = timeMillis;
        invalidate();
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        // Moves progress to the new type's start (0 for COUNT, 100 for COUNT_BACK) but neither
        // starts nor stops the timer.
        resetProgress();
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.mCountdownProgressListener = listener;
    }

    /**
     * 从头开始计时
     */
    public void reStart() {
        resetProgress();
        start();
    }

    private void start() {
        // Clearing any queued step first keeps a repeated reStart from running two chains at once,
        // which would double the speed.
        stop();
        mHandler.postDelayed(progressChangeTask, timeMillis / MAX_PROGRESS);
    }

    public void stop() {
        mHandler.removeCallbacks(progressChangeTask);
    }

    private void resetProgress() {
        progress = progressType == ProgressType.COUNT ? 0 : MAX_PROGRESS;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by the line width so the stroke, which is centred on the circle's edge, stays
        // inside the shorter side; e.g. a 100x80 view with width 4 gets radius 36.
        float radius = size / 2f - progressLineWidth;

        // 内圆
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(inCircleColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        // 外圈
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, radius, mPaint);

        // 进度弧，从 12 点方向顺时针
        mPaint.setColor(progressColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Sweep is 360 * progress / 100, drawn clockwise from -90 degrees (the top), so progress
        // 25 draws a quarter arc.
        canvas.drawArc(mArcRect, -90, 360f * progress / MAX_PROGRESS, false, mPaint);
    }
}
