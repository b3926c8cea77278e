/*
 * Shared setup for tests that run the whole app under Robolectric. Before each test it gives the
 * shadow media player a length for each of the three bundled tracks and records every MediaPlayer
 * the app creates. launch starts the activity the launcher would start and keeps its controller
 * and instance; the helpers that use app need launch called first. Tests move time forward with
 * idle on the main looper, touch the scene in camera coordinates scaled to the real view, find
 * sprites by their size, and find a track's player by its data source.
 */
package com.ralnoren.shivji.aarti.hd.temple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** Launches the app as the launcher does, and touches its view as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * The lengths the shadow player reports for the bundled tracks; tests build their idle times
	 * from them, e.g. MANTRA_MILLIS / 1000.0 + 2.1 gives 8.1 s.
	 */
	static final int MANTRA_MILLIS = 6000;
	static final int SHANKH_MILLIS = 3000;
	/** Robolectric schedules each lap of a looping player twice, so the looping bell's laps are kept few. */
	static final int BELL_MILLIS = 2500;

	/**
	 * Set again by giveMediaInfo before each test.
	 */
	protected Context context;
	/**
	 * Filled by the create listener in the order players are created, so index 0 is the first
	 * player made during the test.
	 */
	protected final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	/**
	 * Set by launch; tests use it to pause and resume the launched activity.
	 */
	protected ActivityController<? extends Activity> controller;
	protected ShriGaneshaAartiApp app;

	@Before
	public void giveMediaInfo() throws IOException {
		context = RuntimeEnvironment.getApplication();
		// Each source must equal the one the app opens, an asset descriptor under mfx/, for the
		// shadow player to know that track's length.
		ShadowMediaPlayer.addMediaInfo(asset("mantra.ogg"), new MediaInfo(MANTRA_MILLIS, 0));
		ShadowMediaPlayer.addMediaInfo(asset("shankh.ogg"), new MediaInfo(SHANKH_MILLIS, 0));
		ShadowMediaPlayer.addMediaInfo(asset("bell.ogg"), new MediaInfo(BELL_MILLIS, 0));
		// Runs for each MediaPlayer created after this point, including those the app makes while
		// launching.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	private DataSource asset(String name) throws IOException {
		// Opening the same asset again gives an equal DataSource, which player relies on when it
		// compares sources.
		try (AssetFileDescriptor fd = context.getAssets().openFd("mfx/" + name)) {
			return DataSource.toDataSource(fd);
		}
	}

	/** An empty song file of the app's music folder, which the MediaPlayer plays for 4 s. */
	protected File song(String name) throws IOException {
		// Uses the same folder that SongsManager lists; createNewFile leaves an existing file as
		// it is.
		File file = new File(context.getExternalFilesDir("music"), name);
		file.createNewFile();
		// Registered by absolute path, the form in which SongsManager stores a song's path.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new MediaInfo(4000, 0));
		return file;
	}

	protected ShriGaneshaAartiApp launch() throws Exception {
		// The package's launch intent decides which activity starts, as on a device, instead of
		// the test naming the class.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launched = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		controller = Robolectric.buildActivity(launched, intent).setup();
		// The cast fails unless the launcher activity is a ShriGaneshaAartiApp.
		app = (ShriGaneshaAartiApp) controller.get();
		return app;
	}

	protected static void idle(double seconds) {
		// Runs every main-looper task that falls due within the span, engine frames included;
		// idle(0) runs only the tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch at a point of the 480 x 800 camera, on the app's view. */
	protected void touch(float x, float y) {
		View view = ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera units to view pixels: with a 960 x 1600 view, camera point (240, 400)
		// becomes (480, 800).
		float viewX = x * view.getWidth() / 480;
		float viewY = y * view.getHeight() / 800;
		// A down and then an up at the same spot, both at time 0, make a single tap.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(0, 0, action, viewX, viewY, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		// Runs what the touch posted before the test checks the result.
		idle(0);
	}

	protected void touch(Sprite sprite) {
		// Aims at the centre taken from position and unscaled size: the thali at (148.5, 481.33),
		// 203 x 122, is touched at (250, 542.33).
		touch(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}

	protected Scene scene() {
		return app.getEngine().getScene();
	}

	/** The scene's sprites of this size, in attach order. */
	protected List<Sprite> sprites(float width, float height) {
		// Compares float sizes exactly and looks only at the scene's direct children; a sprite
		// attached under another entity is not found.
		List<Sprite> found = new ArrayList<Sprite>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getWidth() == width
					&& ((Sprite) child).getHeight() == height) {
				found.add((Sprite) child);
			}
		}
		return found;
	}

	protected Sprite sprite(float width, float height) {
		// Gives the first match, and throws IndexOutOfBoundsException when no sprite has that
		// size.
		return sprites(width, height).get(0);
	}

	/** The player of a bundled track, e.g. "mantra.ogg". */
	protected MediaPlayer player(String name) throws IOException {
		// Opens the asset again for each comparison and gives the first created player whose
		// source matches; if none matches, the test fails.
		for (MediaPlayer player : players) {
			if (asset(name).equals(shadowOf(player).getDataSource())) {
				return player;
			}
		}
		throw new AssertionError("no player for " + name);
	}
}
