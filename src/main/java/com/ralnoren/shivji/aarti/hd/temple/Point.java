/*
 * An x and y pair that cannot be changed, as CustomCircle makes them; the getters only read the
 * final fields.
 */
package com.ralnoren.shivji.aarti.hd.temple;

/**
 * A point in camera space.
 */
public class Point {
	private final float x;
	private final float y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
