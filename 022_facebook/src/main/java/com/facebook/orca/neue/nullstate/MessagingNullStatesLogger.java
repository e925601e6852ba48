/*
 * Logs one fixed analytics event for the recents tab's empty state: a HoneyClientEvent tagged for
 * the thread list, handed to the InteractionLogger the logger holds. getInstance builds a new
 * logger on every call. getLazyInstance returns a Lazy that waits to build one until it is first
 * read.
 */
package com.facebook.orca.neue.nullstate;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class MessagingNullStatesLogger {
  private final InteractionLogger interactionLogger;

  private static MessagingNullStatesLogger __com_facebook_orca_neue_nullstate_MessagingNullStatesLogger__INJECTED_BY_TemplateInjector(
      final InjectorLike injector) {
    return new MessagingNullStatesLogger(InteractionLogger
        .getInstance(injector));
  }


  @Inject
  public MessagingNullStatesLogger(InteractionLogger interactionLogger) {
    this.interactionLogger = interactionLogger;
  }

  public void logNullStateShown() {
    // The event name and tag are constants, so every call logs an identical event. The caller
    // alone decides when the empty state counts as shown.
    HoneyClientEvent event = new HoneyClientEvent("recents_tab_null_state_shown")
        .setAnalyticsTag(AnalyticsTag.NEUE_TAB_THREAD_LIST);
    interactionLogger.logEvent(event);
  }

  public static Lazy<MessagingNullStatesLogger> getLazyInstance(
      final InjectorLike injector) {
    return new Lazy_MessagingNullStatesLogger__com_facebook_orca_neue_nullstate_MessagingNullStatesLogger__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * There is no caching here, so two calls give two separate loggers that share the same
   * InteractionLogger lookup.
   */
  public static MessagingNullStatesLogger getInstance(final InjectorLike injector) {
    return __com_facebook_orca_neue_nullstate_MessagingNullStatesLogger__INJECTED_BY_TemplateInjector(injector);
  }
}
