/*
 * Draws the scanning overlay over the camera framing rectangle from CameraManager: a shaded mask
 * outside it, green corner marks, a moving scan line, a hint text and candidate points. While no
 * result bitmap is set, each draw schedules the next one after REFRESH_DELAY_MS, which animates
 * the line. drawResultBitmap switches to showing the captured image and ends that loop, and
 * clearResultBitmap starts it again. Candidate points arrive from the decode thread through
 * addPossibleResultPoint and reach onDraw under the view's lock.
 */
package com.sylanix.phone.zte.qr_code.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import camera.CameraManager;

import com.sylanix.phone.AppResources;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {

    private static final long REFRESH_DELAY_MS = 8L;//刷新界面的时间
    private static final String LOG_TAG = "log";

    private static final int OPAQUE_ALPHA = 255;//不透明度
    private static final int CORNER_WIDTH = 10;
    private static final int POINT_RADIUS = 6;

    private static final int SCANNER_INSET = 5;//扫描线左右两端的缩进
    private static final int SCANNER_SPEED = 8;//移动速度
    private static final int TEXT_SIZE_DP = 16;
    private static final int TEXT_OFFSET_DP = 30;

    /**
     * Static, so each constructed instance overwrites it with its own context's density.
     */
    private static float density; // 屏幕密度

    private final int maskColor;//遮罩的颜色
    private final int resultColor;//扫描结果的颜色
    private final int possibleResultColor;//聚焦点的颜色
    private int cornerLength;
    private Bitmap resultBitmap;//扫描的结果
    private int scanLineY;//扫描线在Y坐标的位置

    private Paint paint;
    private Collection<ResultPoint> possibleResultPoints;
    private Collection<ResultPoint> lastPossibleResultPoints;
    private int frameBottom;
    boolean initialized;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;

        // Corner arm length is 20 dp in pixels, e.g. 60 at density 3.0. CORNER_WIDTH is the arm
        // thickness in pixels, unscaled.
        cornerLength = (int) (20 * density);

        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(AppResources.ColorRes.viewfinder_mask);
        resultColor = resources.getColor(AppResources.ColorRes.result_view);
        possibleResultColor = resources.getColor(AppResources.ColorRes.possible_result_points);
        possibleResultPoints = new HashSet<>(5);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // Without a framing rectangle nothing is drawn and no redraw is scheduled.
        if (frame == null) {
            return;
        }

        // The scan line starts at the top of the first frame seen; only the wrap at the bottom
        // moves it back to the top after that.
        if (!initialized) {
            initialized = true;
            scanLineY = frame.top;//扫描线的位置是从扫描框的上边缘开始的
            frameBottom = frame.bottom;//提前获取到底部坐标
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        //绘制扫描框之外的阴影区域
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // setAlpha overrides the alpha taken from the mask or result color, so the bitmap is
            // drawn fully opaque.
            paint.setAlpha(OPAQUE_ALPHA);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            // 绘制扫描框的四个角
            paint.setColor(Color.GREEN);
            //左上角
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + CORNER_WIDTH, paint);
            // Together with the line above, each corner forms an L: a horizontal arm cornerLength
            // wide and CORNER_WIDTH tall, and a vertical arm with the sizes swapped.
            canvas.drawRect(frame.left, frame.top, frame.left + CORNER_WIDTH, frame.top + cornerLength, paint);
            //右上角
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + CORNER_WIDTH, paint);
            canvas.drawRect(frame.right - CORNER_WIDTH, frame.top, frame.right, frame.top + cornerLength, paint);
            //左下角
            canvas.drawRect(frame.left, frame.bottom - CORNER_WIDTH, frame.left + cornerLength, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + CORNER_WIDTH, frame.bottom, paint);
            //右下角
            canvas.drawRect(frame.right - cornerLength, frame.bottom - CORNER_WIDTH, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - CORNER_WIDTH, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

            // 绘制扫描线
            scanLineY += SCANNER_SPEED;
            // The line moves SCANNER_SPEED pixels per draw and wraps at the bottom; for example,
            // with top 100 and bottom 500 it reaches 500 after 50 draws and restarts at 100.
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }
            // The line is six pixels tall, centered on scanLineY, and inset SCANNER_INSET pixels
            // from each side of the frame.
            canvas.drawRect(frame.left + SCANNER_INSET, scanLineY - 3, frame.right - SCANNER_INSET, scanLineY + 3, paint);
            //绘制提示文字
            paint.setColor(Color.GRAY);
            paint.setTextSize(TEXT_SIZE_DP * density);
            paint.setAlpha(OPAQUE_ALPHA);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            String text = "将二维码放入框内，即可自动识别";
            float textWidth = paint.measureText(text, 0, text.length());
            // Centered by subtracting the measured width from the canvas width, with the baseline
            // TEXT_OFFSET_DP dp below the frame, for example 90 px at density 3.0.
            canvas.drawText(text, (canvas.getWidth() - textWidth) / 2, frame.bottom + TEXT_OFFSET_DP * density, paint);

            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            // A fresh set collects the points added from now on, and this batch becomes the
            // previous one. If no points arrived since the last draw, the previous batch is
            // dropped, so each point stays visible for at most two draws.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new HashSet<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(OPAQUE_ALPHA);
                paint.setColor(possibleResultColor);
                for (ResultPoint point : currentPossible) {
                    // Point coordinates are offset by the frame's top-left corner, so they are
                    // placed relative to the frame.
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_RADIUS, paint);
                }
            }
            if (currentLast != null) {
                // The previous batch is drawn at half alpha with radius 3, because POINT_RADIUS /
                // 2 uses integer division.
                paint.setAlpha(OPAQUE_ALPHA / 2);
                paint.setColor(possibleResultColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_RADIUS / 2, paint);
                }
            }

            // Only the frame rectangle is invalidated, and only in this branch, so a result bitmap
            // halts the animation until clearResultBitmap invalidates again.
            postInvalidateDelayed(REFRESH_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * invalidate must run on the UI thread, and the change to the bitmap takes effect at the next
     * draw.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    public void drawResultBitmap(Bitmap bitmap) {
        resultBitmap = bitmap;
        invalidate();
    }

    /**
     * Points collect here until the next draw swaps in a fresh set. Called on the decode thread;
     * it and onDraw hold this view's lock, so the set is not changed while a draw reads it.
     */
    public synchronized void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }
}
