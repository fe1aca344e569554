// Stand-in for the channel SDK's LogoutNotifier: what the game implements to hear the channel's answer.
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
