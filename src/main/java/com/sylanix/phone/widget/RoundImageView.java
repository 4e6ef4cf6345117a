/*
 * Draws the image as a rounded rectangle. The bitmap is taken from the drawable, the background or
 * the current child of a drawable container, then scaled to fit and centered through a shader
 * matrix. The corner radius is picked from dimension resources based on the view width. Any other
 * kind of drawable, a null bitmap or an exception falls back to ImageView's normal drawing.
 */
package com.sylanix.phone.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sylanix.phone.R;

import android.graphics.drawable.DrawableContainer;

/**
 * 圆角ImageView。
 * 
 */
public class RoundImageView extends ImageView {
	
	/**
	 * The setters and the two-argument constructor store these values, but onDraw overwrites both
	 * on every draw.
	 */
	private float xRadius;
	private float yRadius;

	public RoundImageView(Context context) {
		super(context);
	}
	
	
	  /**  *   * 获取圆角 x 轴尺寸  *   */ 
    public float getxRadius() { 
                  return xRadius; 
    } 
    
    /**  *   *  * 设置圆角x轴尺寸  *   */ 
    public void setxRadius(float xRadius) { 
                  this.xRadius = xRadius; 
    } 
    
    /**  *   *  * 获取圆角 y 轴尺寸  *   */
    public float getyRadius() { 
                  return yRadius; 
    } 
    
    /**  *   *  * 设置圆角y轴尺寸  *   */ 
    public void setyRadius(float yRadius) { 
                 this.yRadius = yRadius; 
    }

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		xRadius = 10f;
		yRadius = 10f;
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 以圆角矩形绘制图片，无法取得位图时按默认方式绘制
	protected void onDraw(Canvas canvas) {
		try {
			// 根据控件宽度选择圆角半径
			if (getWidth()>getResources().getDimensionPixelSize(R.dimen.dp_22)) {
				xRadius=getResources().getDimensionPixelSize(R.dimen.dp_10);
				yRadius=xRadius;
			}else{
				xRadius=getResources().getDimensionPixelSize(R.dimen.dp_5);
				yRadius=xRadius;
			}
			Drawable drawable = getDrawable();
			Drawable background = getBackground();
			Bitmap bitmap;
			// Tried in order: the drawable as a bitmap, then the background, then the current
			// child of a container drawable.
			if (drawable != null && drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			} else if (background != null && background instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) background).getBitmap();
			} else if (drawable != null && drawable instanceof DrawableContainer) {
				Drawable current = ((DrawableContainer) drawable).getCurrent();
				if (current instanceof BitmapDrawable) {
					bitmap = ((BitmapDrawable) current).getBitmap();
				} else {
					super.onDraw(canvas);
					return;
				}
			} else {
				super.onDraw(canvas);
				return;
			}

			if (bitmap == null) {
				super.onDraw(canvas);
				return;
			}
			
			// 着色器
			BitmapShader shader = new BitmapShader(bitmap,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);

			// 在画布上创建一个矩形
			RectF rect = new RectF(0, 0, getWidth(), getHeight());

			// 创建一个图片大小的矩形
			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();
			RectF bitmapRect = new RectF(0, 0, bitmapWidth, bitmapHeight);

			// 从图片矩形到画布矩形的变换
			Matrix matrix = new Matrix();
			// Keeps the aspect ratio and centers the image, ignoring the ImageView's scale type
			// and padding; a 100x100 bitmap in a 200x100 view lands at x 50 to 150.
			matrix.setRectToRect(bitmapRect, rect, Matrix.ScaleToFit.CENTER);
			// 设置局部矩阵
			shader.setLocalMatrix(matrix);

			// 创建画笔
			Paint paint = new Paint();
			paint.setAntiAlias(true);// 抗锯齿
			paint.setShader(shader);// 设置着色器

			// The shader paints the bitmap, so only pixels inside the rounded rectangle appear.
			canvas.drawRoundRect(rect, xRadius, yRadius, paint);
		} catch (Exception e) {
			// Any failure while drawing falls back to the plain ImageView drawing.
			super.onDraw(canvas);
		}
	}

}
