// Stand-in for AndEngine: makes Sounds from assets below its base path.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public final class SoundFactory {
	private static String sAssetBasePath = "";

	/**
	 * Takes any path, while AndEngine throws unless it is empty or ends in '/'.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final Sound sound = new Sound(BaseAudioEntity.createPlayerFromAsset(pContext, sAssetBasePath + pAssetPath));
		pSoundManager.add(sound);
		return sound;
	}
}
