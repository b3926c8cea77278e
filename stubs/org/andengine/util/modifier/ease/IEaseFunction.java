// Stand-in for AndEngine: maps a timed modifier's elapsed time to its progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
