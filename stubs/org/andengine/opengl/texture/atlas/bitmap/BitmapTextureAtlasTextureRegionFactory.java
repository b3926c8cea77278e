// Stand-in for AndEngine: cuts regions the size of their image out of an atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * A region at (pX, pY) the size of the asset's image; a missing asset, or one that leaves the
	 * atlas, is an IllegalArgumentException.
	 */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pX, final int pY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + sAssetBasePath + pAssetPath, e);
		}
		return createInside(pAtlas, pX, pY, options.outWidth, options.outHeight);
	}

	/** A region at (pX, pY) the size of the file's image; one that leaves the atlas is an IllegalArgumentException. */
	public static ITextureRegion createFromSource(final BitmapTextureAtlas pAtlas,
			final FileBitmapTextureAtlasSource pSource, final int pX, final int pY) {
		return createInside(pAtlas, pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}

	private static ITextureRegion createInside(final BitmapTextureAtlas pAtlas, final int pX, final int pY,
			final int pWidth, final int pHeight) {
		// Only the far edges are checked, and no pixels go into the atlas; AndEngine also rejects
		// a negative pX or pY, and it adds the image's source to the atlas.
		if (pX + pWidth > pAtlas.getWidth() || pY + pHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException("The image does not fit in the atlas");
		}
		return new TextureRegion(pAtlas, pX, pY, pWidth, pHeight);
	}
}
