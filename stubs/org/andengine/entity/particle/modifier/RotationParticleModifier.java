// Stand-in for AndEngine: keeps its values; no particles are simulated here.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.BaseParticleValues;

public class RotationParticleModifier<T> extends BaseParticleValues implements IParticleModifier<T> {
	public RotationParticleModifier(final float pFromTime, final float pToTime, final float pFromRotation, final float pToRotation) {
		super(pFromTime, pToTime, pFromRotation, pToRotation);
	}
}
