// Stand-in for AndEngine: a texture of a fixed size that regions are cut from.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private boolean mLoaded;

	/**
	 * pTextureManager is ignored here; AndEngine's atlas keeps it for loading.
	 */
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** Marks the texture as loaded; with no GL there is nothing to upload. */
	public void load() {
		this.mLoaded = true;
	}
}
