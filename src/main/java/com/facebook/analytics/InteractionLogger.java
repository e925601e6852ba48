package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs events of the user's interactions; each client event notes whether the user was in the
 * middle of an interaction (for instance a scroll) when it was logged.
 */
@Singleton
public class InteractionLogger {

  private static InteractionLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final AnalyticsLogger analyticsLogger;
  private volatile boolean userInteracting;

  @Inject
  public InteractionLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * One logger per application injector.
   */
  public static InteractionLogger getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (InteractionLogger.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new InteractionLogger(DefaultAnalyticsLogger.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public static Lazy<InteractionLogger> getLazy(final InjectorLike injector) {
    return new Lazy<InteractionLogger>() {
      @Override
      public InteractionLogger get() {
        return getInstance(injector);
      }
    };
  }

  public void setUserInteracting(boolean userInteracting) {
    this.userInteracting = userInteracting;
  }

  public boolean isUserInteracting() {
    return userInteracting;
  }

  /**
   * Logs how long the user's last action took to complete, in milliseconds, and ends the
   * interaction it started.
   */
  public void logLatency(long latencyMs) {
    userInteracting = false;
    HoneyClientEvent event = new HoneyClientEvent("interaction_latency");
    event.addParameter("latency_ms", latencyMs);
    analyticsLogger.reportEvent(event);
  }

  public void logEvent(HoneyAnalyticsEvent event) {
    if (event instanceof HoneyClientEvent) {
      ((HoneyClientEvent) event).addParameter("user_interacting", userInteracting);
    }
    analyticsLogger.reportEvent(event);
  }

}
