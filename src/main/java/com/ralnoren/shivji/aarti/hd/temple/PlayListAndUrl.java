/*
 * Pairs the name a song is listed under with the path it plays from, as public fields that can be
 * changed.
 */
package com.ralnoren.shivji.aarti.hd.temple;

/**
 * One song of the aarti's song list: the name Settings shows and the path the player opens.
 */
public class PlayListAndUrl {
	public String name;
	public String path;

	public PlayListAndUrl(String name, String path) {
		this.name = name;
		this.path = path;
	}
}
