/*
 * Builds the list of songs the app can play: the bundled track first, then the matching files of a
 * folder in external app storage. A stored index only makes sense against this order, so the
 * entries always come in the same sequence.
 */
package com.ralnoren.shivji.aarti.hd.temple;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the song list that songIndex indexes.
 */
public class SongsManager {
	private final Context context;

	public SongsManager(Context context) {
		this.context = context;
	}

	/**
	 * Entry 0 is the bundled mantra, then each .mp3 or .ogg file of the app's external files folder
	 * of that name, sorted by file name and named without the extension.
	 */
	public List<PlayListAndUrl> getPlayList1(String folder) {
		List<PlayListAndUrl> songs = new ArrayList<PlayListAndUrl>();
		songs.add(new PlayListAndUrl(context.getString(R.string.mantra), "mfx/mantra.ogg"));
		// getExternalFilesDir can give null when external storage is unavailable, and listFiles
		// gives null for a folder it cannot read; either way the list holds only the mantra.
		File dir = context.getExternalFilesDir(folder);
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return songs;
		}
		// File compares by path, and on Android that comparison is case-sensitive, so B.mp3 sorts
		// before a.ogg.
		Arrays.sort(files);
		for (File file : files) {
			String fileName = file.getName();
			String lower = fileName.toLowerCase();
			// The extension check ignores case, so SONG.MP3 counts; folders and other file types
			// are skipped.
			if (file.isFile() && (lower.endsWith(".mp3") || lower.endsWith(".ogg"))) {
				// lastIndexOf cuts only the last extension: my.song.mp3 is listed as my.song.
				songs.add(new PlayListAndUrl(fileName.substring(0, fileName.lastIndexOf('.')),
						file.getAbsolutePath()));
			}
		}
		return songs;
	}
}
