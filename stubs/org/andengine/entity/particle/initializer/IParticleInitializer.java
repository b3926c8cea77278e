// Stand-in for AndEngine: sets a new particle up; no particles are simulated here.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
