/*
 * Renders an analog clock wallpaper as nine stacked CenteredBitmap layers: background face,
 * decoration, body, three hand shadows and three hands. Callers pass the screen size through
 * setScreen and the settings through getPreferences. Both calls, and any new hour or minute seen
 * in draw, set the update flag, so the next draw rebuilds the layers with createBitmaps before it
 * rotates the hands and paints. The optional full-screen image in backBitmap is static and shared
 * by every drawer.
 */
package shared;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import internal.Resourcer;

import java.util.Calendar;
import java.util.Random;

public class WallpaperDrawer {
	/**
	 * Holds the parsed settings; a negative style index makes createBitmaps choose that style at
	 * random.
	 */
	public class WatchPreferences {
		
		public float scale      = -1.0f;
		public int position     = -1;
		public int changeMode   = -1;
		public int background   = -1;
		public int decoration   = -1;
		public int body         = -1;
		public int arrow        = -1;
		public String backImage = "";
	}

	/**
	 * When null, draw fills the plain backPaint rectangle instead of stretching an image.
	 */
	public static Bitmap backBitmap = null;
	private static Rect	backBitmapRect = new Rect();
	private static Paint backPaint = new Paint();
	/**
	 * Layers draw in index order, so later entries cover earlier ones.
	 */
	private final int		BITMAPS = 9;
	private CenteredBitmap[] bmps = new CenteredBitmap[BITMAPS];
	private Rect			  screenRect = new Rect();
	private int				statusBarHeight = 0;
	private Resources		resources = null;
	private WatchPreferences prefs = new WatchPreferences();
	/**
	 * The last hour and minute seen by draw; a change triggers one rebuild.
	 */
	private int				updateHour = 		0;
	private int				updateMinute = 		0;
	private boolean			update =			true;
	/**
	 * Indices of the currently loaded images. createBitmaps reloads a layer only when the wanted
	 * index differs, and -1 forces a load.
	 */
	private int				background = -1;
	private int				decoration = -1;
	private int				body =       -1;
	private int				arrow = -1;
	
	public WallpaperDrawer(Resources resources) {
		super();
		this.resources = resources;
		for (int i=0; i<BITMAPS; ++i) {
			bmps[i] = null;
		}
		update =	true;
	}

	/**
	 * Placement reads screenRect, so this must come before the first rebuild; until then the width
	 * and height are 0 and centered layers land at the origin.
	 */
	public void setScreen(int w, int h, int statusBarHeight) {
		this.statusBarHeight = statusBarHeight;
		screenRect.set(0, 0, w, h);
		update =	true;
	}
	
	public void getPreferences(SharedPreferences sharedPreferences) {
		Prefer p = new Prefer(sharedPreferences);
		// Values are stored as text and parsed here; a nonnumeric entry makes valueOf throw out of
		// this method.
		prefs.scale =    	Float.valueOf(p.get("scales", "1")).floatValue();
		prefs.position =	Integer.valueOf(p.get("positions", "1")).intValue();
		prefs.changeMode =	Integer.valueOf(p.get("changeModes", "1")).intValue();
		prefs.background =	Integer.valueOf(p.get("backgrounds", "1")).intValue();
		prefs.decoration =	Integer.valueOf(p.get("decorations", "1")).intValue();
		prefs.body =      	Integer.valueOf(p.get("bodies", "1")).intValue();
		prefs.arrow =      	Integer.valueOf(p.get("arrows", "1")).intValue();
		prefs.backImage =  	p.get("backImage", "");
		int screenBackground = Integer.valueOf(p.get("screenBackgrounds", "1"));
		// Only value 2 loads the picked file. decodeFile returns null for an unreadable path,
		// which falls back to the rectangle.
		if (screenBackground==2) {
			backBitmap = BitmapFactory.decodeFile(prefs.backImage);
		}
		else {
			backBitmap = null;
		}
		update =	true;
	}
	
	private void createBitmaps(long timeInMillis) {
		// Random picks stay fixed within each window of changeMode minutes. With mode 5, ds is
		// 300000, and every time in the same five-minute block gives the same seed. Mode 0 gives
		// seed 0, and so the same picks every time.
		final long ds = prefs.changeMode*60000L;
		final long seed = ds==0 ? 0 : (timeInMillis/ds)*13;
		final Random rand = new Random(seed);
		// The first value is discarded; the picks then take the following values in a fixed order:
		// background, decoration, body, arrow.
		rand.nextInt();
		int bg = prefs.background;
		int dc = prefs.decoration;
		int ar = prefs.arrow;
		int bd = prefs.body;
		if (bg<0) {
			bg = Math.abs(	rand.nextInt())%Resourcer.BITMAPRIDS_BACK.length;
		}
		if (dc<0) {
			dc = Math.abs(	rand.nextInt())%Resourcer.BITMAPRIDS_DECOR.length;
		}
		if (bd<0) {
			bd = Math.abs(	rand.nextInt())%Resourcer.BITMAPRIDS_BODY.length;
		}
		if (ar<0) {
			ar = Math.abs(	rand.nextInt())%Resourcer.BITMAPRIDS_ARROWS.length;
		}

		// A fresh layer resets the cached index so that its image is loaded just below.
		if (bmps[0]==null) {
			bmps[0] = new CenteredBitmap();
			background = -1;
		}
		if (background!=bg) {
			background = bg;
			bmps[0].create(resources,  Resourcer.BITMAPRIDS_BACK[background]);
		}
		
		if (bmps[1]==null) {
			bmps[1] = new CenteredBitmap();
			decoration = -1;
		}
		if (decoration!=dc) {
			decoration = dc;
			bmps[1].create(resources, Resourcer.BITMAPRIDS_DECOR[decoration]);
		}

		if (bmps[2]==null) {
			bmps[2] = new CenteredBitmap();
			body = -1;
		}
		if (body!=bd) {
			body = bd;
			bmps[2].create(resources, Resourcer.BITMAPRIDS_BODY[body]);
		}
		
		// All six hand layers are created together and share one arrow index.
		if (bmps[3]==null) {
			bmps[3] = new CenteredBitmap();
			bmps[4] = new CenteredBitmap();
			bmps[5] = new CenteredBitmap();
			bmps[6] = new CenteredBitmap();
			bmps[7] = new CenteredBitmap();
			bmps[8] = new CenteredBitmap();
			arrow = -1;
		}
		if (arrow!=ar) {
			arrow = ar;
			bmps[3].create(resources, Resourcer.BITMAPRIDS_SHADOWS[arrow][0]);
			bmps[4].create(resources, Resourcer.BITMAPRIDS_SHADOWS[arrow][1]);
			bmps[5].create(resources, Resourcer.BITMAPRIDS_SHADOWS[arrow][2]);
			bmps[6].create(resources, Resourcer.BITMAPRIDS_ARROWS[arrow][0]);
			bmps[7].create(resources, Resourcer.BITMAPRIDS_ARROWS[arrow][1]);
			bmps[8].create(resources, Resourcer.BITMAPRIDS_ARROWS[arrow][2]);
		}
		
		// Placement uses the scaled body size. Positions other than 1 sit against an edge with a 2
		// pixel margin, and the top positions also clear the status bar. For example, position 2
		// on a screen 1080 wide with w 400 gives cx 878.
		final int w = (int)(bmps[2].getWidth()*prefs.scale);
		final int h = (int)(bmps[2].getHeight()*prefs.scale);
		int cx;
		int cy;
		switch (prefs.position) {
		case 2: 
			cx = screenRect.width() - w/2 - 2; 
			cy = h/2+statusBarHeight+2; 
			break;
		case 3: 
			cx = screenRect.width() - w/2 - 2; 
			cy = screenRect.height()/2; 
			break;
		case 4: 
			cx = screenRect.width() - w/2 - 2; 
			cy = screenRect.height() - h/2 - 2; 
			break;
		case 5: 
			cx = screenRect.width()/2; 
			cy = h/2+statusBarHeight+2; 
			break;
		case 6: 
			cx = screenRect.width()/2; 
			cy = screenRect.height() - h/2 - 2; 
			break;
		case 7: 
			cx = w/2+2; 
			cy = h/2+statusBarHeight+2; 
			break;
		case 8: 
			cx = w/2+2; 
			cy = screenRect.height()/2; 
			break;
		case 9: 
			cx = w/2+2; 
			cy = screenRect.height() - h/2 - 2; 
			break;
		case 1:
		default: 	
			cx = screenRect.width()/2; 
			cy = screenRect.height()/2; 
			break;
		}
		
		// Offset from the body center to the face center. It puts the face's bottom edge as far
		// above the body's bottom as the face's sides are inside the body's sides. For a 300x400
		// body and a 200x200 face: 200 - 50 - 100 = 50.
		final int d  = bmps[2].getHeight()/2 - (bmps[2].getWidth()- bmps[0].getWidth())/2 - bmps[0].getHeight()/2;
		final int ay = cy + (int)((d  )*prefs.scale);
		// Shadows sit three unscaled pixels below the hands.
		final int sy = cy + (int)((d+3)*prefs.scale);

		
		bmps[0].setCenterPosition(cx, ay);
		bmps[1].setCenterPosition(cx, ay);
		bmps[2].setCenterPosition(cx,  cy);
		bmps[3].setCenterPosition(cx, sy);    		
		bmps[4].setCenterPosition(cx, sy);    		
		bmps[5].setCenterPosition(cx, sy);    		
		bmps[6].setCenterPosition(cx, ay);    		
		bmps[7].setCenterPosition(cx, ay);    		
		bmps[8].setCenterPosition(cx, ay);    	
		
		for (int i=0; i<BITMAPS; ++i) {
			if (bmps[i]!=null) {
				bmps[i].setScale(prefs.scale);
			}
		}
		Log.d(	getClass().getName(),
				"createBitmaps: " +
				background + ", " + decoration + ", " + arrow + ", " + body + ", " +
			    seed + ", " + ds + ", " + timeInMillis);
	}
	
	public void draw(Canvas c) {
		boolean showDefaultBackground = false;
		try {
			// One Calendar read supplies all fields, so the hands and the rebuild check use the
			// same instant.
			final Calendar cal = Calendar.getInstance();
			final long m = cal.getTimeInMillis();
			final int h = cal.get(Calendar.HOUR_OF_DAY);
			final int M = cal.get(Calendar.MINUTE);
			final int s = cal.get(Calendar.SECOND);
			if (updateHour!=h) {
				updateHour=h;
				update = true;
			}
			if (updateMinute!=M) {
				updateMinute=M;
				update = true;
			}
			if (update) {
				createBitmaps(m);
				update = false;
			}
			int a;
			// Hour hand: half a degree per minute, so 3:30 gives 210/2 = 105 degrees.
			a=(h%12)*60+M; a = a/2;
			bmps[3].setRotationAngle(a);
			bmps[6].setRotationAngle(a);
			
			// Minute hand: a tenth of a degree per second, so minute 15, second 0 gives 900/10 =
			// 90 degrees.
			a=M*60+s; a = a/10;
			bmps[4].setRotationAngle(a);
			bmps[7].setRotationAngle(a);
			
			// Second hand: six degrees per second, so 45 seconds gives 270 degrees.
			a=s*6;
			bmps[5].setRotationAngle(a);
			bmps[8].setRotationAngle(a);
			
			// A failed background draw drops the user image so later frames use the plain
			// rectangle; a failure above leaves it.
			showDefaultBackground = true;
			if (backBitmap==null) {
				c.drawRect(screenRect, backPaint);
			}
			else {
				// The source is the whole image, stretched to screenRect whatever its aspect
				// ratio.
				backBitmapRect.set(	0, 
									0, 
									backBitmap.getWidth(), 
									backBitmap.getHeight());
				c.drawBitmap(backBitmap, backBitmapRect, screenRect, backPaint);
			}
			showDefaultBackground = false;
		}
		catch (Exception x) {
		}

		if (showDefaultBackground)
		{
			backBitmap = null;
			showDefaultBackground = false;
		}
		
		// A separate try, so the layers still draw after a background failure.
		try {
			for (int i=0; i<BITMAPS; ++i) {
				if (bmps[i]!=null)
				bmps[i].draw(c);
			}			
		}
		catch (Exception x) {
		}
		
	
	}
	
}
