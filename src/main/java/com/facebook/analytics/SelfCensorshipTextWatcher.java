package com.facebook.analytics;

import android.text.Editable;
import android.text.TextWatcher;

import com.facebook.analytics.logger.AnalyticsLogger;

/**
 * Watches a text box for self-censorship: text that the user typed and then erased again without
 * posting it. Each time the box is emptied after typing (and not by a post), the event is logged.
 */
public class SelfCensorshipTextWatcher implements TextWatcher {

  private final AnalyticsLogger analyticsLogger;
  private final UFISelfCensorshipTextWatcherEventBuilder eventBuilder;
  private int maxTypedLength;

  public SelfCensorshipTextWatcher(
      AnalyticsLogger analyticsLogger, UFISelfCensorshipTextWatcherEventBuilder eventBuilder) {
    this.analyticsLogger = analyticsLogger;
    this.eventBuilder = eventBuilder;
  }

  public void setTargetId(String targetId) {
    eventBuilder.setTargetId(targetId);
  }

  /**
   * The text was posted: its being cleared next is no self-censorship.
   */
  public void onPost() {
    maxTypedLength = 0;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    int length = s.length();
    if (length > 0) {
      maxTypedLength = Math.max(maxTypedLength, length);
    } else if (maxTypedLength > 0) {
      analyticsLogger.reportEvent(eventBuilder.buildEvent(maxTypedLength, System.nanoTime()));
      maxTypedLength = 0;
    }
  }
}
