// Stand-in for AndEngine: an image file and its real size.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;

public class FileBitmapTextureAtlasSource {
	private final File mFile;
	private final int mTextureWidth;
	private final int mTextureHeight;

	private FileBitmapTextureAtlasSource(final File pFile, final int pTextureWidth, final int pTextureHeight) {
		this.mFile = pFile;
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
	}

	/** Reads the image's bounds; an unreadable file gives -1 for each. */
	public static FileBitmapTextureAtlasSource create(final File pFile) {
		if (!pFile.canRead()) {
			return new FileBitmapTextureAtlasSource(pFile, -1, -1);
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pFile.getPath(), options);
		return new FileBitmapTextureAtlasSource(pFile, options.outWidth, options.outHeight);
	}

	public int getTextureWidth() {
		return this.mTextureWidth;
	}

	public int getTextureHeight() {
		return this.mTextureHeight;
	}
}
