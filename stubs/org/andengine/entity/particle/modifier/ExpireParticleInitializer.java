// Stand-in for AndEngine: keeps its values; no particles are simulated here.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.BaseParticleValues;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> extends BaseParticleValues implements IParticleInitializer<T> {
	public ExpireParticleInitializer(final float pLifeTime) {
		super(pLifeTime);
	}
}
