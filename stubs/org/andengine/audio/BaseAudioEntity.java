// Stand-in for AndEngine: an Android MediaPlayer opened on an asset, shared by Music and Sound.
package org.andengine.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public abstract class BaseAudioEntity {
	protected final MediaPlayer mMediaPlayer;

	protected BaseAudioEntity(final MediaPlayer pMediaPlayer) {
		this.mMediaPlayer = pMediaPlayer;
	}

	/** Opens and prepares a player on the asset at pAssetPath; I/O trouble is an IOException. */
	public static MediaPlayer createPlayerFromAsset(final Context pContext, final String pAssetPath) throws IOException {
		final MediaPlayer mediaPlayer = new MediaPlayer();
		try (AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(pAssetPath)) {
			mediaPlayer.setDataSource(assetFileDescriptor);
			mediaPlayer.prepare();
		} catch (final IOException | RuntimeException e) {
			// Releases the player on any failure, here and in AndEngine alike, before the error is
			// thrown on.
			mediaPlayer.release();
			throw e instanceof IOException ? (IOException) e : new IOException(e);
		}
		return mediaPlayer;
	}
}
