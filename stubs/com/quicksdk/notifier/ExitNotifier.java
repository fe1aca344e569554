// Stand-in for the channel SDK's ExitNotifier: what the game implements to hear the channel's answer.
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
