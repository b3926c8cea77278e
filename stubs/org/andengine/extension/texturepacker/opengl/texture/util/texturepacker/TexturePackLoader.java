// Stand-in for AndEngine's TexturePacker extension: reads a pack's XML, whose image sits beside it.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TexturePackLoader {
	private final TextureManager mTextureManager;

	public TexturePackLoader(final TextureManager pTextureManager) {
		this.mTextureManager = pTextureManager;
	}

	/**
	 * Reads {@code <texture file= width= height=>} with its {@code <textureregion id= x= y= width= height=/>}
	 * children. A pack that is missing, malformed, or whose image is missing throws TexturePackParseException.
	 */
	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		final String folder = pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1);
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			BitmapTextureAtlas texture = null;
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if ("texture".equals(parser.getName())) {
					// The image is only opened and closed to prove it exists; AndEngine's texture
					// decodes its pixels when it is loaded.
					pAssetManager.open(folder + required(parser, "file")).close();
					// Filter, wrap and pixel-format attributes are ignored here; AndEngine's
					// parser reads them into the texture's options.
					texture = new BitmapTextureAtlas(this.mTextureManager, number(parser, "width"), number(parser, "height"));
				} else if ("textureregion".equals(parser.getName()) && texture != null) {
					library.put(new TexturePackerTextureRegion(texture, number(parser, "id"), number(parser, "x"),
							number(parser, "y"), number(parser, "width"), number(parser, "height")));
				}
			}
			if (texture == null) {
				throw new XmlPullParserException("no <texture> element");
			}
			return new TexturePack(texture, library);
		} catch (final IOException | XmlPullParserException | RuntimeException e) {
			throw new TexturePackParseException("Cannot read texture pack " + pAssetPath, e);
		}
	}

	private static String required(final XmlPullParser pParser, final String pName) throws XmlPullParserException {
		final String value = pParser.getAttributeValue(null, pName);
		if (value == null) {
			throw new XmlPullParserException("<" + pParser.getName() + "> has no " + pName);
		}
		return value;
	}

	private static int number(final XmlPullParser pParser, final String pName) throws XmlPullParserException {
		return Integer.parseInt(required(pParser, pName));
	}
}
