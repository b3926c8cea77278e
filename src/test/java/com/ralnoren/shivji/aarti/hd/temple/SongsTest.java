/*
 * Tests the SongsManager list, the CustomCircle points, and the aarti played from a song file.
 * song() makes empty files that the shadow player treats as 4 s long. songIndex picks one of them
 * before launch, and the test follows the aarti back to rest.
 */
package com.ralnoren.shivji.aarti.hd.temple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

/** The song list, the aarti's circle, and the aarti with a song of the music folder. */
public class SongsTest extends AppTestBase {

	@Test
	public void songListIsTheMantraThenTheMusicFolderSorted() throws Exception {
		SongsManager songs = new SongsManager(context);
		// With an empty music folder, only the mantra is listed.
		assertEquals(1, songs.getPlayList1("music").size());
		File b = song("b.mp3");
		File a = song("a.ogg");
		// notes.txt is left out as neither .mp3 nor .ogg; a.ogg sorts ahead of b.mp3 although it
		// was made second.
		song("notes.txt");
		List<PlayListAndUrl> list = songs.getPlayList1("music");
		assertEquals(3, list.size());
		// Mantra is the text of R.string.mantra in the test resources.
		assertEquals("Mantra", list.get(0).name);
		assertEquals("mfx/mantra.ogg", list.get(0).path);
		assertEquals("a", list.get(1).name);
		assertEquals(a.getAbsolutePath(), list.get(1).path);
		assertEquals("b", list.get(2).name);
		assertEquals(b.getAbsolutePath(), list.get(2).path);
	}

	@Test
	public void circlePointsLieOnTheCircleAndCloseTheLoop() {
		List<Point> points = CustomCircle.getPoints(240, 400, 100);
		// From 0 to 360 in steps of 10, both ends included, gives 37 points.
		assertEquals(37, points.size());
		for (Point p : points) {
			assertEquals(100, Math.hypot(p.getX() - 240, p.getY() - 400), 0.01);
		}
		assertEquals(points.get(0).getX(), points.get(36).getX(), 0.01);
		assertEquals(points.get(0).getY(), points.get(36).getY(), 0.01);
	}

	@Test
	public void ownSongPlaysThroughTheMediaPlayerAndItsEndReturnsToRest() throws Exception {
		song("a.mp3");
		File second = song("b.mp3");
		// Index 2 means b.mp3: 0 is the mantra, 1 is a, 2 is b.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("songIndex", 2).apply();
		launch();
		touch(sprite(203, 122));
		// The test expects the song's player to be the first MediaPlayer created since setup.
		MediaPlayer songPlayer = players.get(0);
		assertEquals(DataSource.toDataSource(second.getAbsolutePath()), shadowOf(songPlayer).getDataSource());
		assertTrue(songPlayer.isPlaying());
		assertFalse(player("mantra.ogg").isPlaying());
		// 4 s of song, then 2.1 s for the return to rest.
		idle(4 + 2.1);
		assertEquals(148.5, sprite(203, 122).getX(), 0.01);
		assertEquals(0.7, sprite(203, 122).getScaleX(), 0.001);
	}

	@Test
	public void songGoneFromTheMusicFolderLeavesTheAartiAtRest() throws Exception {
		song("a.mp3");
		File second = song("b.mp3");
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("songIndex", 2).apply();
		launch();
		// Deleted after launch, so when the thali is touched the stored index still points at a
		// path that no longer exists.
		second.delete();
		touch(sprite(203, 122));
		// The bell not playing shows that the aarti never started.
		assertFalse(player("bell.ogg").isPlaying());
		idle(2.1);
		assertEquals(148.5, sprite(203, 122).getX(), 0.01);
	}
}
