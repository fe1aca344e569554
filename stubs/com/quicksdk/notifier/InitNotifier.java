// Stand-in for the channel SDK's InitNotifier: what the game implements to hear the channel's answer.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
