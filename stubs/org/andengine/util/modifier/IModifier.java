// Stand-in for AndEngine: something that changes an item over time, one frame at a time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/** Makes the modifier run again from its start. */
	void reset();
}
