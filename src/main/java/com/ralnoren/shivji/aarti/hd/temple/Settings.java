/*
 * Shows the preference screen from R.xml.settings and handles two rows itself. songIndex opens a
 * single-choice dialog built from the SongsManager list. image_path starts a content picker, and
 * onActivityResult copies the picked image into app storage. Both results go into the default
 * shared preferences, the same store the stock rows write. The PICK_IMAGE request code ties the
 * picker's result to this activity's handler.
 */
package com.ralnoren.shivji.aarti.hd.temple;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The options that ShriGaneshaAartiApp reads. Every change is written to the default shared
 * preferences, whose listener rebuilds the temple scene.
 */
public class Settings extends PreferenceActivity {
	private static final int PICK_IMAGE = 1;

	private SharedPreferences mSharedPreferences;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept so that the song dialog and the image copy write the same file that the preference
		// rows use.
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		addPreferencesFromResource(R.xml.settings);
		// Returning true marks the click as handled.
		findPreference("songIndex").setOnPreferenceClickListener(
				new OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						showSongs();
						return true;
					}
				});
		findPreference("image_path").setOnPreferenceClickListener(
				new OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						// Accepts any image type; the answer comes back through onActivityResult
						// with request code PICK_IMAGE.
						startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
								.setType("image/*"), PICK_IMAGE);
						return true;
					}
				});
	}

	/**
	 * Lists the bundled mantra and the songs of the music folder, the current one checked. The
	 * choice is stored as its index in that list.
	 */
	private void showSongs() {
		// The names are copied in list order, so a dialog position equals the list index that
		// getPlayList1 gives, and that index is what songIndex stores.
		List<PlayListAndUrl> songs = new SongsManager(this).getPlayList1("music");
		String[] names = new String[songs.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = songs.get(i).name;
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.song_title)
				.setSingleChoiceItems(names, mSharedPreferences.getInt("songIndex", 0),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// apply puts the value in memory at once and writes the file in
								// the background.
								mSharedPreferences.edit().putInt("songIndex", which).apply();
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * The picked image is copied into a new file of the app's files folder, so the stored path
	 * changes with every pick and the scene is rebuilt with it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Another request code, a cancel, or a result with no URI leaves the stored path as it
		// was.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null
				|| data.getData() == null) {
			return;
		}
		// try-with-resources closes the input stream, and the inner block closes the output
		// stream, even when reading or writing throws.
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			// createTempFile makes a file with an unused name, prefix god and suffix .img, inside
			// getFilesDir.
			File image = File.createTempFile("god", ".img", getFilesDir());
			try (OutputStream out = new FileOutputStream(image)) {
				byte[] buffer = new byte[8192];
				// read blocks until it has bytes or reaches the end, where it gives -1. A
				// 20000-byte image is written as 8192, 8192 and 3616 bytes.
				for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
			}
			// This is reached only after the copy has finished, so a failed copy leaves the
			// previous path stored.
			mSharedPreferences.edit().putString("image_path", image.getAbsolutePath()).apply();
		} catch (IOException e) {
			// A failed open or copy is logged and nothing is stored.
			Log.e("Settings", "Cannot copy the picked image", e);
		}
	}
}
