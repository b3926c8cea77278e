// Stand-in for AndEngine: keeps its values; no particles are simulated here.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.BaseParticleValues;

public class AlphaParticleModifier<T> extends BaseParticleValues implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
		super(pFromTime, pToTime, pFromAlpha, pToAlpha);
	}
}
