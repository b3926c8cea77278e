// Stand-in for AndEngine: a sprite that steps through the tiles of its tiled region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private long mFrameDurationMillis;
	private float mSecondsInFrame;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	/** Shows each tile for pFrameDurationMillis, in order, for ever. */
	public void animate(final long pFrameDurationMillis) {
		this.mFrameDurationMillis = pFrameDurationMillis;
		this.mSecondsInFrame = 0;
	}

	public int getCurrentTileIndex() {
		return this.mTiledTextureRegion.getCurrentTileIndex();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mFrameDurationMillis > 0) {
			final float frameSeconds = this.mFrameDurationMillis / 1000f;
			this.mSecondsInFrame += pSecondsElapsed;
			final int steps = (int) (this.mSecondsInFrame / frameSeconds);
			this.mSecondsInFrame -= steps * frameSeconds;
			// The tile index lives on the shared region here, so sprites made from one region step
			// together; AndEngine keeps it per sprite.
			this.mTiledTextureRegion.setCurrentTileIndex((this.getCurrentTileIndex() + steps) % this.mTiledTextureRegion.getTileCount());
		}
	}
}
