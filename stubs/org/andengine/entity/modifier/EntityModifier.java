// Stand-in for AndEngine: tells its listener when the modifier starts and finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	/**
	 * Only this one listener is told; AndEngine's modifiers keep a list of listeners that
	 * addModifierListener can grow.
	 */
	private final IEntityModifierListener mListener;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(final IEntityModifierListener pListener) {
		this.mListener = pListener;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		final float secondsUsed = this.onAdvance(pSecondsElapsed, pItem);
		if (this.mFinished && this.mListener != null) {
			this.mListener.onModifierFinished(this, pItem);
		}
		return secondsUsed;
	}

	/** Advances by up to pSecondsElapsed, sets mFinished when done, and returns the seconds used. */
	protected abstract float onAdvance(float pSecondsElapsed, IEntity pItem);

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
	}
}
