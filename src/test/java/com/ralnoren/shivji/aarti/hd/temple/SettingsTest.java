/*
 * Tests the Settings activity as it is opened from the running scene. The scene's activity is
 * paused while Settings is in front, rows are clicked through the preference list, and each test
 * checks the stored preference. Where it applies, a test also checks that the scene behind was
 * rebuilt with the new value. Dialogs are reached through ShadowAlertDialog, and the image picker
 * through the activity's started intents and a result delivered to it.
 */
package com.ralnoren.shivji.aarti.hd.temple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Settings screen, used as a person would while the temple scene runs behind it. */
public class SettingsTest extends AppTestBase {

	private Settings settings;

	private SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/** Opens Settings from the settings icon of the running scene. */
	private void openSettings() throws Exception {
		launch();
		// The first 89 x 72 sprite is the settings icon; touching it must start Settings.
		touch(sprites(89, 72).get(0));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		// Pausing the scene's activity matches a device, where the scene goes to the background
		// while Settings is in front.
		controller.pause();
		// Built from the intent the scene itself started.
		settings = Robolectric.buildActivity(Settings.class, started).setup().get();
	}

	@SuppressWarnings("deprecation")
	private void click(String key) {
		ListAdapter rows = settings.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Finds the row by identity with the Preference and then clicks that list position, as
			// a tap on the row would.
			if (rows.getItem(i) == settings.findPreference(key)) {
				settings.getListView().performItemClick(null, i, i);
			}
		}
		// Lets the scene rebuild, which follows the stored change, run before the assertions.
		idle(0.1);
	}

	@Test
	public void kalashOptionRebuildsTheSceneWithoutKalash() throws Exception {
		openSettings();
		// One click on the checkbox row turns its stored value from the default true to false.
		click("isKalashShowing");
		assertEquals(false, preferences().getBoolean("isKalashShowing", true));
		assertEquals(0, sprites(125, 158).size());
	}

	@Test
	public void hiddenBellNoLongerRingsWhereItHung() throws Exception {
		openSettings();
		click("isIncenseShowing");
		assertEquals(0, sprites(45, 55).size());
		// 240, 263.5 is where the bell hung; after the rebuild, a tap there must not ring
		// anything.
		touch(240, 263.5f);
		assertFalse(player("bell.ogg").isPlaying());
	}

	@Test
	public void songChoiceStoresItsIndex() throws Exception {
		// A song file made before opening makes the list the mantra then a, so row 1 is a.
		song("a.mp3");
		openSettings();
		click("songIndex");
		AlertDialog songs = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("a", songs.getListView().getAdapter().getItem(1));
		shadowOf(songs).clickOnItem(1);
		// The stored value is the row index, not the song's name or path.
		assertEquals(1, preferences().getInt("songIndex", 0));
	}

	@Test
	public void diyaChoiceRebuildsTheDiyaFromThatPack() throws Exception {
		openSettings();
		click("DiyaType");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Lets the rebuild that follows the stored choice run before the sprites are counted.
		idle(0.1);
		assertEquals("diya2.xml", preferences().getString("DiyaType", ""));
		assertEquals(1, sprites(100, 140).size());
		assertEquals(0, sprites(80, 120).size());
	}

	@Test
	public void pickedImageIsCopiedAndBecomesTheGodImage() throws Exception {
		openSettings();
		String firstPath = null;
		// Two picks, so the second stored path can be compared with the first.
		for (int pick = 0; pick < 2; pick++) {
			click("image_path");
			Intent request = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
			assertEquals("image/*", request.getType());
			// Each pick gets its own content URI, registered with the shadow resolver so that
			// opening it gives a bundled PNG's bytes.
			Uri picked = Uri.parse("content://gallery/" + pick);
			shadowOf(context.getContentResolver()).registerInputStream(picked,
					context.getAssets().open("diya2.png"));
			shadowOf(settings).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
			idle(0.1);
			String path = preferences().getString("image_path", "");
			// The stored path must name a file directly inside the Settings files folder.
			assertEquals(new File(settings.getFilesDir(), new File(path).getName()).getPath(), path);
			// firstPath is null on the first pick, so that comparison only has force on the
			// second.
			assertNotEquals(firstPath, path);
			firstPath = path;
			assertEquals(0, sprites(300, 300).size());
			assertEquals(330, sprite(300, 140).getY(), 0.01);
		}
	}

	@Test
	public void missingOrTooLargeGodImageGivesWayToTheBundledOne() throws Exception {
		// A path to a file that does not exist, stored before launch.
		preferences().edit().putString("image_path", new File(context.getFilesDir(), "gone.png").getPath()).apply();
		launch();
		assertEquals(1, sprites(300, 300).size());
		File large = new File(context.getFilesDir(), "large.jpg");
		// A copy of the bundled background JPEG serves as the image that is too large; the scene
		// must keep the 300 x 300 bundled god.
		Files.copy(context.getAssets().open("gfx/bg.jpg"), large.toPath());
		preferences().edit().putString("image_path", large.getPath()).apply();
		// The preference change rebuilds the scene, and 0.1 s lets that run.
		idle(0.1);
		assertEquals(1, sprites(300, 300).size());
	}
}
