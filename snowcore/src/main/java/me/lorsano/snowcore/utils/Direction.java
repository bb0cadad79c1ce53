/*
 * Eight compass directions returned by Commons.getDirection.
 */
package me.lorsano.snowcore.utils;

public enum Direction {
	NORTHWEST, NORTH, NORTHEAST, WEST, EAST, SOUTHWEST, SOUTH, SOUTHEAST
}
