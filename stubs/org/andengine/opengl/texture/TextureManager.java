// Stand-in for AndEngine: would upload textures to GL; nothing is drawn here.
package org.andengine.opengl.texture;

public class TextureManager {
}
