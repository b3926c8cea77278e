// Stand-in for AndEngine: a sound played through an Android MediaPlayer.
package org.andengine.audio.sound;

import android.media.MediaPlayer;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	Sound(final MediaPlayer pMediaPlayer) {
		super(pMediaPlayer);
	}

	/** Plays the sound from its start. */
	public void play() {
		// Restarts the one player here; AndEngine starts a new SoundPool stream on each play.
		this.mMediaPlayer.seekTo(0);
		this.mMediaPlayer.start();
	}

	public void stop() {
		if (this.mMediaPlayer.isPlaying()) {
			this.mMediaPlayer.pause();
		}
	}

	public void setLooping(final boolean pLooping) {
		this.mMediaPlayer.setLooping(pLooping);
	}
}
