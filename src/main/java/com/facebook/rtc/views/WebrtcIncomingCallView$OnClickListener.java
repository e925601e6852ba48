package com.facebook.rtc.views;

/**
 * Told which button of the incoming call screen the user tapped.
 */
public interface WebrtcIncomingCallView$OnClickListener {
  void onAnswerClicked();

  void onDeclineClicked();

  void onCallReminderClicked();

  void onQuickResponseClicked();
}
