// Stand-in for AndEngine: would hold the GL buffers of what is drawn; nothing is drawn here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
