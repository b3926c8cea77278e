// Stand-in for AndEngine: the screen orientations an engine can ask for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only fixed orientations here; AndEngine also has sensor-driven ones.
	 */
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
