package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stamps each event with its time and keeps it until the upload takes it. At most
 * {@link #MAX_PENDING_EVENTS} wait; beyond that the oldest are dropped.
 */
@Singleton
public class DefaultAnalyticsLogger implements AnalyticsLogger, INeedInit {

  public static final int MAX_PENDING_EVENTS = 1000;

  private static DefaultAnalyticsLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final Deque<HoneyAnalyticsEvent> pendingEvents = new ArrayDeque<HoneyAnalyticsEvent>();
  private long droppedEvents;

  @Inject
  public DefaultAnalyticsLogger() {
  }

  /**
   * One logger per application injector.
   */
  public static DefaultAnalyticsLogger getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (DefaultAnalyticsLogger.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new DefaultAnalyticsLogger();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public static DefaultAnalyticsLogger fromInjector(InjectorLike injector) {
    return getInstance(injector);
  }

  public static Lazy<DefaultAnalyticsLogger> getLazy(final InjectorLike injector) {
    return new Lazy<DefaultAnalyticsLogger>() {
      @Override
      public DefaultAnalyticsLogger get() {
        return getInstance(injector);
      }
    };
  }

  /**
   * Nothing to set up: events are kept from the first report on.
   */
  @Override
  public void init() {
  }

  @Override
  public synchronized void reportEvent(HoneyAnalyticsEvent event) {
    if (event == null) {
      return;
    }
    if (event.getTime() == 0) {
      event.setTime(System.currentTimeMillis());
    }
    if (pendingEvents.size() >= MAX_PENDING_EVENTS) {
      pendingEvents.removeFirst();
      droppedEvents++;
    }
    pendingEvents.addLast(event);
  }

  public synchronized List<HoneyAnalyticsEvent> getPendingEvents() {
    return ImmutableList.copyOf(pendingEvents);
  }

  /**
   * Hands the waiting events over (oldest first) and forgets them.
   */
  public synchronized List<HoneyAnalyticsEvent> drainPendingEvents() {
    List<HoneyAnalyticsEvent> events = ImmutableList.copyOf(pendingEvents);
    pendingEvents.clear();
    return events;
  }

  public synchronized long getDroppedEventCount() {
    return droppedEvents;
  }
}
