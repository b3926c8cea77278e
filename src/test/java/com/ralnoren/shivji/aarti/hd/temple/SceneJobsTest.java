/*
 * Tests the temple scene from launch to touch. Each test launches the app, finds items by their
 * sprite size (203 x 122 for the thali, 80 x 120 for the diya), touches them, and moves time
 * forward with idle. It then checks positions, scales, rotations, and which players are playing or
 * looping. Time in a test adds up from launch, so each idle value is chosen to land before or
 * after a known moment.
 */
package com.ralnoren.shivji.aarti.hd.temple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The scene's jobs, each run from touches on the launched app's view. */
public class SceneJobsTest extends AppTestBase {

	private Sprite thali() {
		return sprite(203, 122);
	}

	/**
	 * Rest means the position and 0.7 scale the thali has right after launch; tests that stop the
	 * aarti call this to check that the thali went back.
	 */
	private void assertThaliAtRest() {
		assertEquals(148.5, thali().getX(), 0.01);
		assertEquals(481.33, thali().getY(), 0.01);
		assertEquals(0.7, thali().getScaleX(), 0.001);
	}

	@Test
	public void launchBuildsTheScene() throws Exception {
		launch();
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChildByIndex(i);
			// An anonymous subclass prints as its superclass, so every line in the listing names a
			// real type.
			Class<?> type = child.getClass().isAnonymousClass() ? child.getClass().getSuperclass() : child.getClass();
			// This only prints the scene for reading in the test output; nothing here is asserted.
			System.out.println(child instanceof Sprite ? String.format("%s %.0fx%.0f at (%.1f, %.1f)",
					type.getSimpleName(), ((Sprite) child).getWidth(), ((Sprite) child).getHeight(),
					child.getX(), child.getY()) : type.getSimpleName());
		}
		Sprite god = sprite(300, 300);
		assertEquals(90, god.getX(), 0.01);
		assertEquals(250, god.getY(), 0.01);
		assertThaliAtRest();
		assertEquals(1, sprites(480, 80).size());
		// Counts sprites of three sizes together, so the check holds however the five split
		// between those sizes.
		assertEquals(5, sprites(89, 72).size() + sprites(89, 63).size() + sprites(90, 69).size());
		assertEquals(1, sprites(479, 490).size());
		assertEquals(2, sprites(125, 158).size());
		AnimatedSprite diya = (AnimatedSprite) sprite(80, 120);
		// Half a second of frames moves the animated diya on to tile 2.
		idle(0.5);
		assertEquals(2, diya.getCurrentTileIndex());
	}

	@Test
	public void curtainRisesThenShankhSoundsAfterEachBuild() throws Exception {
		launch();
		// The window from 7.5 s to 8.2 s after launch brackets the moment the curtain finishes and
		// the shankh starts.
		idle(7.5);
		assertFalse(player("shankh.ogg").isPlaying());
		idle(0.7);
		Sprite curtain = sprite(479, 490);
		assertEquals(-50, curtain.getY(), 0.01);
		assertEquals(0, curtain.getScaleY(), 0.001);
		assertTrue(player("shankh.ogg").isPlaying());
		// Lets the first blow end, so the check after the rebuild can only see a new start.
		idle(SHANKH_MILLIS / 1000.0);
		// Changing a preference rebuilds the scene, which runs the curtain and shankh again; 8.2 s
		// is the same 7.5 + 0.7 used after launch.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isKalashShowing", false).apply();
		idle(8.2);
		assertTrue(player("shankh.ogg").isPlaying());
	}

	@Test
	public void thaliStartsAndStopsTheAarti() throws Exception {
		launch();
		touch(thali());
		// One second of frames lets the circling begin, so the thali has left its rest x.
		idle(1);
		assertTrue(player("mantra.ogg").isPlaying());
		assertTrue(player("bell.ogg").isPlaying());
		assertTrue(player("bell.ogg").isLooping());
		assertEquals(1, thali().getScaleX(), 0.001);
		// With delta 1, this passes only when x is more than 1 away from 148.5.
		assertNotEquals(148.5, thali().getX(), 1);
		Sprite diya = sprite(80, 120);
		assertEquals(0.5, diya.getScaleX(), 0.001);
		touch(thali());
		assertFalse(player("mantra.ogg").isPlaying());
		assertFalse(player("bell.ogg").isPlaying());
		// 2.1 s is the time allowed for the return to rest, the same margin used after a track
		// ends.
		idle(2.1);
		assertThaliAtRest();
		assertEquals(245 - 40, diya.getX(), 0.01);
		assertEquals(0.4, diya.getScaleX(), 0.001);
	}

	@Test
	public void aartiIconStartsAndStopsTheAarti() throws Exception {
		launch();
		// The first 89 x 63 sprite in attach order is the aarti icon.
		Sprite aartiIcon = sprites(89, 63).get(0);
		touch(aartiIcon);
		assertTrue(player("mantra.ogg").isPlaying());
		touch(aartiIcon);
		assertFalse(player("mantra.ogg").isPlaying());
	}

	@Test
	public void trackEndReturnsToRestAndTheAartiCanStartAgain() throws Exception {
		launch();
		touch(thali());
		// The mantra's 6 s plus 2.1 s for the return, 8.1 s in all; here the end of the track, not
		// a touch, stops the aarti.
		idle(MANTRA_MILLIS / 1000.0 + 2.1);
		assertFalse(player("bell.ogg").isPlaying());
		assertThaliAtRest();
		touch(thali());
		assertTrue(player("mantra.ogg").isPlaying());
	}

	@Test
	public void aartiWithoutTheBellOption() throws Exception {
		// Set before launch, so the scene is built with the bell option off.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isPlayWithAarti", false).apply();
		launch();
		touch(thali());
		assertTrue(player("mantra.ogg").isPlaying());
		assertFalse(player("bell.ogg").isPlaying());
	}

	@Test
	public void aartiRunsWithTheBellAndAgarbattiHidden() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isIncenseShowing", false).apply();
		launch();
		// Neither the 45 x 55 sprite nor the 57 x 161 sprite is attached when the option is off.
		assertEquals(0, sprites(45, 55).size() + sprites(57, 161).size());
		touch(thali());
		assertTrue(player("mantra.ogg").isPlaying());
	}

	@Test
	public void bellRingsOnceAtRestOnly() throws Exception {
		launch();
		Sprite bell = sprite(45, 55);
		touch(bell);
		assertTrue(player("bell.ogg").isPlaying());
		// A tap at rest plays the bell once, without looping; a tap after the thali has started
		// the aarti must leave it looping.
		assertFalse(player("bell.ogg").isLooping());
		// A quarter second of frames swings the bell away from 0 degrees.
		idle(0.25);
		assertNotEquals(0, bell.getRotation(), 1);
		touch(thali());
		touch(bell);
		assertTrue(player("bell.ogg").isLooping());
	}

	@Test
	public void basketThrowsTheFlowers() throws Exception {
		launch();
		// In attach order, the first three 64 x 64 sprites stay level with the basket while the
		// next three have turned past 50 degrees.
		touch(sprite(95, 46));
		idle(1);
		List<Sprite> flowers = sprites(64, 64);
		for (int i = 0; i < 3; i++) {
			assertEquals(-10, flowers.get(i).getRotation(), 1);
			assertTrue(flowers.get(i + 3).getRotation() > 50);
		}
		assertEquals(-10, sprite(95, 46).getRotation(), 1);
	}

	@Test
	public void shankhBlowsOnceUntilItsSoundEnds() throws Exception {
		launch();
		Sprite shankh = sprite(78, 57);
		touch(shankh);
		MediaPlayer sound = player("shankh.ogg");
		assertTrue(sound.isPlaying());
		idle(1.5);
		// A second touch 1.5 s in, while the sound is still playing, must not start a new blow.
		touch(shankh);
		idle(0.1);
		assertEquals(1.5, shankh.getScaleX(), 0.001);
		// Another 3 s takes the test 4.5 s past the first touch, beyond the end of the 3 s sound.
		idle(SHANKH_MILLIS / 1000.0);
		assertFalse(sound.isPlaying());
		touch(shankh);
		assertTrue(sound.isPlaying());
	}

	@Test
	public void pauseStopsEngineAndAartiAndResumeRestartsOnlyTheEngine() throws Exception {
		launch();
		touch(thali());
		// pause must stop the engine, the mantra and the bell; resume restarts only the engine, so
		// the aarti stays off.
		controller.pause();
		assertFalse(app.getEngine().isRunning());
		assertFalse(player("mantra.ogg").isPlaying());
		assertFalse(player("bell.ogg").isPlaying());
		controller.resume();
		assertTrue(app.getEngine().isRunning());
		assertFalse(player("mantra.ogg").isPlaying());
	}

	@Test
	public void backClosesTheApp() throws Exception {
		launch();
		// A full down and up of the back key, as a device sends it.
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(app.isFinishing());
	}
}
