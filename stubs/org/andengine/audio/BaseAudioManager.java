// Stand-in for AndEngine: keeps the audio entities that its factory made.
package org.andengine.audio;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAudioManager<T extends BaseAudioEntity> {
	private final List<T> mAudioEntities = new ArrayList<T>();

	public void add(final T pAudioEntity) {
		this.mAudioEntities.add(pAudioEntity);
	}
}
