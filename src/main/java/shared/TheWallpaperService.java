/*
 * Runs a live wallpaper whose engine has WallpaperDrawer draw a clock frame about once a second
 * while the wallpaper is visible. The engine loads preferences into the drawer on create and again
 * on each change. When the surface changes, it passes the screen size and status bar height to the
 * drawer. run is the one drawing path: onSurfaceChanged and onVisibilityChanged call it directly,
 * it reposts itself after each frame, and onSurfaceDestroyed and onDestroy clear the visible flag
 * and pending callbacks to end the loop.
 */
package shared;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: its engine draws the clock with WallpaperDrawer once a second while visible.
 */
public class TheWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new TheEngine();
	}

	private class TheEngine extends Engine
			implements SharedPreferences.OnSharedPreferenceChangeListener, Runnable {
		/**
		 * Bound to the looper of the thread that builds the engine; every reposted run executes
		 * there.
		 */
		private final Handler handler = new Handler();
		private final WallpaperDrawer drawer = new WallpaperDrawer(getResources());
		private SharedPreferences preferences = null;
		private SurfaceHolder holder = null;
		/**
		 * Gates run: the repost chain continues only between onVisibilityChanged(true) and a hide,
		 * surface loss or destroy.
		 */
		private boolean visible = false;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			holder = surfaceHolder;
			preferences = PreferenceManager.getDefaultSharedPreferences(TheWallpaperService.this);
			preferences.registerOnSharedPreferenceChangeListener(this);
			drawer.getPreferences(preferences);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			visible = false;
			handler.removeCallbacks(this);
			// After this, later preference changes no longer reach this engine's drawer.
			preferences.unregisterOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences p, String key) {
			drawer.getPreferences(p);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
			super.onSurfaceCreated(surfaceHolder);
			holder = surfaceHolder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
			super.onSurfaceChanged(surfaceHolder, format, width, height);
			holder = surfaceHolder;
			Resources r = getResources();
			// Looks up the platform status bar height by resource name; the id is 0 when none
			// exists, and the drawer then gets a top inset of 0.
			int id = r.getIdentifier("status_bar_height", "dimen", "android");
			drawer.setScreen(width, height, id > 0 ? r.getDimensionPixelSize(id) : 0);
			// Redraws at once for the new size; if the wallpaper is not yet visible, run only
			// clears callbacks and returns.
			run();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
			super.onSurfaceDestroyed(surfaceHolder);
			visible = false;
			handler.removeCallbacks(this);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			run();
		}

		/**
		 * Draws one frame, then asks for the next in a second while visible.
		 */
		@Override
		public void run() {
			// Clearing first keeps at most one pending frame, because the direct calls to run
			// would otherwise start a second repeating chain.
			handler.removeCallbacks(this);
			if (!visible) {
				return;
			}
			Canvas c = null;
			try {
				// lockCanvas can give null; that frame is skipped, but the next one is still
				// scheduled.
				c = holder.lockCanvas();
				if (c != null) {
					drawer.draw(c);
				}
			} finally {
				// Only a canvas that was locked is posted back, and the finally does this even
				// when draw throws.
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
			handler.postDelayed(this, 1000);
		}
	}
}
