// Stand-in for AndEngine: keeps a particle initializer's or modifier's values; no particles are simulated here.
package org.andengine.entity.particle.initializer;

public abstract class BaseParticleValues {
	private final float[] mValues;

	protected BaseParticleValues(final float... pValues) {
		this.mValues = pValues;
	}
}
