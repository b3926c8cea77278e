// Stand-in for AndEngine: an Activity that makes the engine, its resources and scene, and shows a
// plain View whose touches reach the scene in camera coordinates. Nothing is drawn.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {
	protected Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		// Resources and the scene are made here in onCreate, in that order, before any touch can
		// arrive; AndEngine makes them later, once the GL surface has been created.
		this.onCreateResources();
		this.mEngine.setScene(this.onCreateScene());
		this.setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(final MotionEvent pMotionEvent) {
				final Camera camera = SimpleBaseGameActivity.this.mEngine.getEngineOptions().getCamera();
				final Scene scene = SimpleBaseGameActivity.this.mEngine.getScene();
				return scene != null && this.getWidth() > 0 && this.getHeight() > 0
						&& scene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
								pMotionEvent.getX() * camera.getWidth() / this.getWidth(),
								pMotionEvent.getY() * camera.getHeight() / this.getHeight()));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	public void onResumeGame() {
		this.mEngine.start();
	}

	public void onPauseGame() {
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
