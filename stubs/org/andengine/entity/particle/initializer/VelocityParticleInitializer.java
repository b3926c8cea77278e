// Stand-in for AndEngine: keeps its values; no particles are simulated here.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> extends BaseParticleValues implements IParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		super(pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY);
	}
}
