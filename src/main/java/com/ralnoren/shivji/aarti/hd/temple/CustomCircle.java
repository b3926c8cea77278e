/*
 * Turns a circle into a list of Points, one for each angle step, each being the centre plus the
 * radius times the cosine and sine of its angle.
 */
package com.ralnoren.shivji.aarti.hd.temple;

import java.util.ArrayList;
import java.util.List;

/**
 * The points that the thali and diya circle through during the aarti.
 */
public class CustomCircle {
	private static final int STEP_DEGREES = 10;

	/**
	 * One point every 10 degrees from 0 to 360 inclusive, so the last point closes the loop where
	 * the first began.
	 */
	public static List<Point> getPoints(float centerX, float centerY, float radius) {
		List<Point> points = new ArrayList<Point>();
		// The bound includes 360, so there are 37 points; with radius 100 about (240, 400), the
		// list starts and ends at (340, 400).
		for (int degrees = 0; degrees <= 360; degrees += STEP_DEGREES) {
			double radians = Math.toRadians(degrees);
			points.add(new Point(centerX + radius * (float) Math.cos(radians),
					centerY + radius * (float) Math.sin(radians)));
		}
		return points;
	}
}
