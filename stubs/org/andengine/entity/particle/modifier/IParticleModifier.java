// Stand-in for AndEngine: changes a particle over its life; no particles are simulated here.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
