// Stand-in for AndEngine: a music track played through an Android MediaPlayer.
package org.andengine.audio.music;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	Music(final MediaPlayer pMediaPlayer) {
		super(pMediaPlayer);
	}

	/** Starts the track, or continues it from where pause left it. */
	public void play() {
		this.mMediaPlayer.start();
	}

	public void pause() {
		this.mMediaPlayer.pause();
	}

	public void setOnCompletionListener(final OnCompletionListener pOnCompletionListener) {
		this.mMediaPlayer.setOnCompletionListener(pOnCompletionListener);
	}
}
