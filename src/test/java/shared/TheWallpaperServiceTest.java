/*
 * Robolectric tests that start the wallpaper through WallpaperExample.show on a 1080 by 1920
 * bitmap and then inspect its pixels. The first test checks the default frame: a black corner, the
 * clock body at (540, 830), and hands at the current time. It then checks that one second of
 * looper time redraws and that hiding stops redraws. The second test checks that a changed
 * positions setting moves the clock on the next frame. The third checks that a readable background
 * picture fills the frame and that an unreadable path falls back to black. Settings are written to
 * the application's default SharedPreferences, the store the engine reads.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the wallpaper's engine as the host does and reads the frame that it draws. The colours
 * are those of the style 2 drawables, which the default settings choose.
 */
@RunWith(RobolectricTestRunner.class)
public class TheWallpaperServiceTest {
	/**
	 * Compared by exact equality, so any pixel whose colour differs at all from these values does
	 * not count.
	 */
	private static final int BACK = 0xffcde7f7, DECOR = 0xff3080e0, BODY = 0xff2e5e3e, HANDS = 0xff0030c0;
	private final Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
	private final SharedPreferences preferences =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * Samples every second row and column, so about a quarter of the pixels: 540 by 960 gives
	 * 518400 samples.
	 */
	private int count(int color) {
		int n = 0;
		for (int y = 0; y < frame.getHeight(); y += 2) {
			for (int x = 0; x < frame.getWidth(); x += 2) {
				n += frame.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return n;
	}

	/** The colour at radius r from the dial centre, degrees clockwise from 12 o'clock. */
	private int at(double degrees, int r) {
		double a = Math.toRadians(degrees);
		// The dial centre is taken as (540, 1000). Sine moves x to the right, and cosine is
		// subtracted because y grows downwards; for example, 90 degrees at r 40 reads (580, 1000).
		return frame.getPixel(540 + (int)Math.round(r*Math.sin(a)), 1000 - (int)Math.round(r*Math.cos(a)));
	}

	@Test
	public void drawsTheClockAtTheCentreEverySecondUntilHidden() throws Exception {
		WallpaperService.Engine engine = WallpaperExample.show(frame);
		Calendar now = Calendar.getInstance();
		assertEquals(Color.BLACK, frame.getPixel(5, 5));
		assertEquals(BODY, frame.getPixel(540, 830));
		assertTrue(count(BACK) > 1000 && count(DECOR) > 100);
		// The hour hand turns 30 degrees per hour plus half a degree per minute; at 3:30 that is
		// 105 degrees, sampled 40 pixels out.
		assertEquals(HANDS, at(now.get(Calendar.HOUR)*30 + now.get(Calendar.MINUTE)/2.0, 40));
		// The minute hand turns 6 degrees per minute plus a tenth of a degree per second; at 12:30
		// past that is 75 degrees, sampled 75 pixels out.
		assertEquals(HANDS, at(now.get(Calendar.MINUTE)*6 + now.get(Calendar.SECOND)/10.0, 75));

		frame.eraseColor(Color.WHITE);
		// One second of looper time fires the posted run, which paints the body again over the
		// white.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(BODY, frame.getPixel(540, 830));
		engine.onVisibilityChanged(false);
		frame.eraseColor(Color.WHITE);
		// After hiding, three seconds pass with no frame drawn, so the white stays.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(Color.WHITE, frame.getPixel(540, 830));
	}

	@Test
	public void aChangedSettingMovesTheClockInTheNextFrame() throws Exception {
		WallpaperExample.show(frame);
		preferences.edit().putString("positions", "7").commit();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// The old body position is now black, and the body appears near the top left.
		assertEquals(Color.BLACK, frame.getPixel(540, 830));
		assertEquals(BODY, frame.getPixel(122, 100));
		// Top positions stay below the status bar.
		assertEquals(Color.BLACK, frame.getPixel(122, 10));
	}

	@Test
	public void drawsThePictureOverTheScreenOrThePlainBackgroundWhenItCannotBeRead() throws Exception {
		File file = File.createTempFile("picture", ".png");
		Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.YELLOW);
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Setting "2" shows the picture, and the 4 by 4 yellow image must then reach both far
		// corners of the frame.
		preferences.edit().putString("screenBackgrounds", "2").putString("backImage", file.getPath()).commit();
		WallpaperExample.show(frame);
		assertEquals(Color.YELLOW, frame.getPixel(5, 5));
		assertEquals(Color.YELLOW, frame.getPixel(1075, 1915));

		// A path to a file that does not exist makes the next frame fall back to the black of the
		// default frame.
		preferences.edit().putString("backImage", file.getPath() + ".missing").commit();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(Color.BLACK, frame.getPixel(5, 5));
	}
}
