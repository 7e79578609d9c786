package shared;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric stands in for the phone, and this plays the wallpaper picker's part. It
 * finds the wallpaper that the manifest declares, starts it on a phone-sized surface and writes
 * the frame that it draws to target/wallpaper.png. Run it with: mvn -B test -Dtest=WallpaperExample
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperExample {

	/**
	 * The live wallpaper that the manifest declares, read as the picker reads it.
	 */
	static WallpaperInfo wallpaper() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Takes the first wallpaper service found, and throws if the manifest declares none.
		ResolveInfo service = context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
		return new WallpaperInfo(context, service);
	}

	/**
	 * Binds the wallpaper service as the picker does and shows it on a surface that draws into
	 * frame.
	 */
	static WallpaperService.Engine show(Bitmap frame) throws Exception {
		WallpaperService.Engine engine = Robolectric.setupService(Class.forName(wallpaper().getServiceName())
				.asSubclass(WallpaperService.class)).onCreateEngine();
		// Only lockCanvas does anything: it returns a fresh Canvas over frame. Other calls return
		// null, which suits void methods such as unlockCanvasAndPost, while a method with a
		// primitive result would throw.
		SurfaceHolder holder = (SurfaceHolder)Proxy.newProxyInstance(
				SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(frame) : null);
		// Calls follow the host's order: create, surface created, sized, then visible.
		// onVisibilityChanged(true) draws the first frame before returning, so frame holds it when
		// show returns.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, frame.getWidth(), frame.getHeight());
		engine.onVisibilityChanged(true);
		return engine;
	}

	@Test
	public void writesFrame() throws Exception {
		Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		show(frame);
		// The path is relative to the working directory, and target/ must already exist there.
		try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
