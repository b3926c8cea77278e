// Stand-in for AndEngine: makes Music from assets below its base path.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public final class MusicFactory {
	private static String sAssetBasePath = "";

	/**
	 * Takes any path, while AndEngine throws unless it is empty or ends in '/'.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final Music music = new Music(BaseAudioEntity.createPlayerFromAsset(pContext, sAssetBasePath + pAssetPath));
		pMusicManager.add(music);
		return music;
	}
}
