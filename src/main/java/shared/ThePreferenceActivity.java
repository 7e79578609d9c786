/*
 * Shows the settings screen from R.xml.preferences and lets its "image" entry start a gallery pick
 * whose file path is saved as "backImage". On platforms that have fragments, a PreferenceFragment
 * hosts the screen; otherwise it is added straight to the activity. Both routes attach the same
 * listener instance. The chosen path returns through onActivityResult, which writes it through
 * Prefer for WallpaperDrawer to read.
 */
package shared;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.provider.MediaStore;

import cyroza.oldclock10.R;

public class ThePreferenceActivity extends PreferenceActivity {
	private static int PICK_IMAGE = 1;
	
	public ImageClickListener listener = new ImageClickListener(); 
	
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		try {
			// Reflection probe: getMethod finds the inherited public method only where the
			// platform has it, so its absence selects the older path without calling any newer
			// API.
			getClass().getMethod("getFragmentManager");
			onCreate_API11();
		} catch (NoSuchMethodException e) { // API < 11
			onCreate_API8();
		}
	}	
	
	protected void onCreate_API8() {
		try {
			addPreferencesFromResource(R.xml.preferences);
			// Throws if the XML has no "image" key; the catch then leaves the screen without the
			// picker hook.
			Preference p = findPreference("image");
			p.setOnPreferenceClickListener(listener);
		} catch (Exception x) { 
		}		
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate_API11() {
	    try {
	    	ThePreferenceFragment pf = new ThePreferenceFragment();
	    	FragmentManager fm = getFragmentManager();
	    	fm.beginTransaction().replace(android.R.id.content, pf).commit();
	    } catch (Exception x) {
	    }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Declared outside the try so finally can close it even when a later step fails.
		Cursor cursor = null;
		try {
			// requestCode and resultCode are not checked. A null data Intent throws here, and
			// nothing is stored.
			Uri pickedImage = data.getData();
    	    String[] filePath = {MediaStore.MediaColumns.DATA};
    	    cursor = getContentResolver().query(pickedImage, filePath, null, null, null);
    	    cursor.moveToFirst();
    	    String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
    	    Prefer p = new Prefer(this);
    	    p.set("backImage", imagePath);
		} catch (Exception x) { 
		} finally {
			if (cursor!=null) {
				cursor.close();
			}
		}
	}
	
	private class ImageClickListener implements Preference.OnPreferenceClickListener {
		
		@Override
		public boolean onPreferenceClick(Preference preference) {
					Intent i = new Intent(Intent.ACTION_PICK, 
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					ThePreferenceActivity.this.startActivityForResult(i, PICK_IMAGE);
			return true;
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static class ThePreferenceFragment extends PreferenceFragment {
		
		@Override
		public void onCreate(Bundle b) {
			super.onCreate(b);
			addPreferencesFromResource(R.xml.preferences);
			Preference p = findPreference("image");
			// Requires the fragment to be hosted by ThePreferenceActivity, since it reads that
			// activity's public listener.
			ThePreferenceActivity a = (ThePreferenceActivity)getActivity(); 
			p.setOnPreferenceClickListener(a.listener);
		}
	}
}
