/*
 * Draws one bitmap rotated about its own middle and scaled so that its middle lands on a chosen
 * canvas point. create loads the image and must succeed before draw shows anything. The setters
 * only store values, and draw combines them into a fresh matrix on each frame.
 */
package shared;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

public class CenteredBitmap {
	/**
	 * Shared by every instance; bitmap filtering smooths the rotated and scaled pixels.
	 */
	private static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Matrix matrix = new Matrix();
	private Bitmap bitmap = null;
	private int angle = 0;
	private float	scale 	= 1.0f;
	private int 	width = 0;
	private int 	height = 0;
	private float 	x = 0;
	private float 	y = 0;

	public CenteredBitmap() {

	}
	
	public CenteredBitmap(Resources resources, int bitmapRID) {
		create(resources, bitmapRID);		
	}

	// accessors
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public boolean	create(Resources resources, int bitmapRID) {
		boolean result = true;
		try {
			bitmap = BitmapFactory.decodeResource(resources, bitmapRID);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			// The default center is the image's own middle, so an unmoved bitmap draws at its
			// natural place.
			setCenterPosition(width/2, height/2);
		} 
		catch (Exception x) {
			Log.d(getClass().getName(), "create Exception!");
			result = false;
		}
		return result;
	}
	
	public void setScale(float scale) {
		this.scale = scale;
	}
	
	public void setCenterPosition(float x, float y){
		this.x = x;
		this.y = y;
	}

	public void setRotationAngle(int angle){
		// Java's remainder keeps the sign, so -30 stays -30 and 370 becomes 10.
		this.angle = angle%360;
	}
	
	public void setRotationAngle(long angle){
		this.angle = (int)(angle%360);
	}

	public void draw(Canvas canvas) {
		try {
			matrix.reset();	
			// Order matters: rotate about the unscaled middle, then scale, then translate. With
			// width 100, scale 0.5 and x 300, the shift is 275, so the image spans 275 to 325.
			matrix.setRotate(angle, width/2, height/2 );
			matrix.postScale(scale, scale);
			matrix.postTranslate(	x - scale*width/2.0f, 
									y - scale*height/2.0f );
			canvas.drawBitmap(bitmap, matrix, paint);
		}
		catch (Exception x) {
		}
	}	
}
