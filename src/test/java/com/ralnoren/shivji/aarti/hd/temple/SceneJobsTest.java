package com.ralnoren.shivji.aarti.hd.temple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class SceneJobsTest extends AppTestBase {

	@Test
	public void launchBuildsTheScene() throws Exception {
		launch();
		Sprite god = sprite(300, 300);
		assertEquals(90, god.getX(), 0.01);
		assertEquals(250, god.getY(), 0.01);
		Sprite thali = sprite(203, 122);
		assertEquals(148.5, thali.getX(), 0.01);
		assertEquals(481.33, thali.getY(), 0.01);
		assertEquals(0.7, thali.getScaleX(), 0.001);
	}
}
