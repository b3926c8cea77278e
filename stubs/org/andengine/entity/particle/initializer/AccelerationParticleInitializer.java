// Stand-in for AndEngine: keeps its values; no particles are simulated here.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> extends BaseParticleValues implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pMinAccelerationX, final float pMaxAccelerationX, final float pMinAccelerationY, final float pMaxAccelerationY) {
		super(pMinAccelerationX, pMaxAccelerationX, pMinAccelerationY, pMaxAccelerationY);
	}
}
