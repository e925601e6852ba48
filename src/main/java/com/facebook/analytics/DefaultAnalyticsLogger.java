package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.client.AnalyticsEventSender;
import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stamps each event with its time (and, when it has none, the module on screen) and keeps it
 * until it is sent on for upload: once {@link #SEND_BATCH_SIZE} wait, and whenever the screen on
 * display goes away ({@link #flush}). At most {@link #MAX_PENDING_EVENTS} wait; beyond that the
 * oldest are dropped.
 */
@Singleton
public class DefaultAnalyticsLogger implements AnalyticsLogger, INeedInit {

  public static final int MAX_PENDING_EVENTS = 1000;
  public static final int SEND_BATCH_SIZE = 50;

  private static DefaultAnalyticsLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final Deque<HoneyAnalyticsEvent> pendingEvents = new ArrayDeque<HoneyAnalyticsEvent>();
  private long droppedEvents;
  @Nullable private String currentModule;
  @Nullable private Lazy<AnalyticsEventSender> eventSender;
  private final DefaultAnalyticsLogger$MyActivityListener activityListener =
      new DefaultAnalyticsLogger$MyActivityListener(this);

  @Inject
  public DefaultAnalyticsLogger() {
  }

  /**
   * One logger per application injector.
   */
  public static DefaultAnalyticsLogger getInstance(InjectorLike injector) {
    final InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (DefaultAnalyticsLogger.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new DefaultAnalyticsLogger();
        sInstance.setEventSender(new Lazy<AnalyticsEventSender>() {
          @Override
          public AnalyticsEventSender get() {
            return applicationInjector.getInstance(AnalyticsEventSender.class);
          }
        });
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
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
    if (event.getModule() == null && currentModule != null) {
      event.setModule(currentModule);
    }
    if (pendingEvents.size() >= MAX_PENDING_EVENTS) {
      pendingEvents.removeFirst();
      droppedEvents++;
    }
    pendingEvents.addLast(event);
    if (pendingEvents.size() >= SEND_BATCH_SIZE) {
      flush();
    }
  }

  /**
   * Where the waiting events are sent; while none is set they just wait.
   */
  public synchronized void setEventSender(@Nullable Lazy<AnalyticsEventSender> eventSender) {
    this.eventSender = eventSender;
  }

  /**
   * Sends the waiting events on for upload now.
   */
  public synchronized void flush() {
    if (eventSender != null && !pendingEvents.isEmpty()) {
      eventSender.get().sendEvents(drainPendingEvents());
    }
  }

  public DefaultAnalyticsLogger$MyActivityListener getMyActivityListener() {
    return activityListener;
  }

  /**
   * The module of the activity on screen, null when none is.
   */
  synchronized void setCurrentModule(@Nullable String module) {
    this.currentModule = module;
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
