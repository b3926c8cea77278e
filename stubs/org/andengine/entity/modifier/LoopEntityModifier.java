// Stand-in for AndEngine: runs its modifier again each time it finishes, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		super(null);
		this.mModifier = pModifier;
	}

	@Override
	protected float onAdvance(final float pSecondsElapsed, final IEntity pItem) {
		float secondsLeft = pSecondsElapsed;
		while (true) {
			final float secondsUsed = this.mModifier.onUpdate(secondsLeft, pItem);
			secondsLeft -= secondsUsed;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mModifier.reset();
			if (secondsLeft <= 0 || secondsUsed == 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		this.mModifier.reset();
	}
}
