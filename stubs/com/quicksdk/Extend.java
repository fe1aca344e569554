// Stand-in for the channel SDK's extras: the channel type is the setting quicksdk.channel, default 0.
package com.quicksdk;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return Integer.getInteger("quicksdk.channel", 0);
	}
}
