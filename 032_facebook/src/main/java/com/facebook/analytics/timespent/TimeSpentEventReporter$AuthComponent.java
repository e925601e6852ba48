/*
 * Forwards authentication lifecycle callbacks to the shared reporter, stamping each with the
 * reporter's clock so that backgrounding and login become time-spent events.
 */
package com.facebook.analytics.timespent;

import com.facebook.auth.component.AbstractAuthComponent;
import com.facebook.auth.component.AuthenticationResult;

import javax.annotation.Nullable;

public class TimeSpentEventReporter$AuthComponent extends AbstractAuthComponent {
  /**
   * Owning reporter, whose clock and synchronized logEvent both callbacks use.
   */
  final TimeSpentEventReporter reporter;

  TimeSpentEventReporter$AuthComponent(TimeSpentEventReporter timeSpentEventReporter) {
    reporter = timeSpentEventReporter;
  }

  @Override
  public final void onBackgrounded() {
    reporter.logEvent(TimeSpentBitArray$AppEvent.BACKGROUNDED, reporter.clock.now());
  }

  public final void onLogin(@Nullable AuthenticationResult authResult) {
    reporter.logEvent(TimeSpentBitArray$AppEvent.LOGIN, reporter.clock.now());
  }
}
