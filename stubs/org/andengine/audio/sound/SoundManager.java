// Stand-in for AndEngine: keeps the sounds that SoundFactory made.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager<Sound> {
}
