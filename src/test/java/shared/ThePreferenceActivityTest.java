/*
 * Robolectric tests of the settings activity named in the wallpaper's metadata. Each test builds
 * that activity, reads the PreferenceScreen its fragment shows, and checks what reaches the
 * default SharedPreferences. The first test checks the item counts and list sizes and where the
 * positions choice is stored. The second follows the picture flow: clicking item 8 must start an
 * image pick for a result, a cancelled result must leave backImage unset, and an OK result whose
 * URI is resolved by the registered TheMediaStore must store that file path.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.MediaStore;

import internal.Resourcer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Opens the settings screen as the wallpaper picker's "Settings" does and works it as a user.
 */
@RunWith(RobolectricTestRunner.class)
public class ThePreferenceActivityTest {
	private ThePreferenceActivity activity;
	private SharedPreferences preferences;

	@Before
	public void openTheWallpapersSettings() throws Exception {
		// The class name comes from the WallpaperInfo settings activity, so metadata that names
		// another class fails here in Class.forName or with a ClassCastException from asSubclass.
		activity = Robolectric.buildActivity(Class.forName(WallpaperExample.wallpaper().getSettingsActivity())
				.asSubclass(ThePreferenceActivity.class)).setup().get();
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	private PreferenceScreen screen() {
		// Runs pending main-looper tasks first, so the fragment transaction has run before
		// findFragmentById looks for the fragment.
		shadowOf(Looper.getMainLooper()).idle();
		return ((PreferenceFragment)activity.getFragmentManager().findFragmentById(android.R.id.content))
				.getPreferenceScreen();
	}

	@Test
	public void showsEveryItemAndStoresAChoiceUnderTheKeyTheWallpaperReads() {
		PreferenceScreen screen = screen();
		// Position 8, the last of these nine, is the item the picture test clicks.
		assertEquals(9, screen.getPreferenceCount());
		String[] styles = {"backgrounds", "decorations", "bodies", "arrows"};
		int[] drawables = {Resourcer.BITMAPRIDS_BACK.length, Resourcer.BITMAPRIDS_DECOR.length,
				Resourcer.BITMAPRIDS_BODY.length, Resourcer.BITMAPRIDS_ARROWS.length};
		for (int i = 0; i < styles.length; ++i) {
			ListPreference list = (ListPreference)screen.findPreference(styles[i]);
			// Each style list has one entry per drawable plus one extra choice; for example, 3
			// background drawables give 4 entries and 4 entry values.
			assertEquals(drawables[i] + 1, list.getEntries().length);
			assertEquals(drawables[i] + 1, list.getEntryValues().length);
		}
		ListPreference positions = (ListPreference)screen.findPreference("positions");
		// The value at index 6 is "7", the same string that TheWallpaperServiceTest writes for
		// positions.
		positions.setValueIndex(6);
		assertEquals("7", preferences.getString("positions", null));
	}

	@Test
	public void pickingAPictureStoresItsPathAndACancelledPickStoresNothing() {
		// Position 8 with null views acts as a tap on the ninth item.
		screen().onItemClick(null, null, 8, 0);
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

		// A cancel carries no data intent, and the activity must then write nothing.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertNull(preferences.getString("backImage", null));

		// Registers the provider under the "media" authority that MediaStore image URIs use, so
		// the activity's lookup of the picked URI is answered here.
		Robolectric.setupContentProvider(TheMediaStore.class, "media");
		// The last segment "7" makes the provider answer /sdcard/DCIM/7.png.
		Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals("/sdcard/DCIM/7.png", preferences.getString("backImage", null));
	}

	/**
	 * Stands in for the media picker's store: image N lies in /sdcard/DCIM/N.png.
	 */
	public static class TheMediaStore extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor takes the caller's projection as its columns, but each row holds one
			// value, so a projection of any other length makes addRow throw.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {"/sdcard/DCIM/" + uri.getLastPathSegment() + ".png"});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// This and the methods below are inert: no type, no insert, and zero rows deleted or
			// updated.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
