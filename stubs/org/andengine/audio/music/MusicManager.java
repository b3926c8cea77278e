// Stand-in for AndEngine: keeps the music that MusicFactory made.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager<Music> {
}
