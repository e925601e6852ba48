/*
 * Turns the logged events into JSON strings on the caller's thread. Then, on the analytics
 * executor, it stores them and asks the periodic reporter to upload under the client_events tag.
 * Storing comes first, so the events are already in storage when the upload for that tag is
 * requested.
 */
package com.facebook.analytics.client;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.db.AnalyticsStorage;
import com.facebook.analytics.logger.AnalyticsThreadExecutor;
import com.facebook.analytics.service.HoneyAnalyticsPeriodicReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends the logged events on their way to the server: on the analytics thread it stores them
 * for upload, then asks for an upload.
 */
@Singleton
public class AnalyticsEventSender {

  public static final String FLUSH_TAG = "client_events";

  private final AnalyticsStorage storage;
  private final ExecutorService analyticsExecutor;
  private final HoneyAnalyticsPeriodicReporter periodicReporter;

  @Inject
  public AnalyticsEventSender(
      AnalyticsStorage storage,
      @AnalyticsThreadExecutor ExecutorService analyticsExecutor,
      HoneyAnalyticsPeriodicReporter periodicReporter) {
    this.storage = storage;
    this.analyticsExecutor = analyticsExecutor;
    this.periodicReporter = periodicReporter;
  }

  public void sendEvents(List<HoneyAnalyticsEvent> events) {
    // An empty list schedules no task, so no empty store and no upload request happen.
    if (events.isEmpty()) {
      return;
    }
    final List<String> eventsJson = new ArrayList<String>(events.size());
    for (HoneyAnalyticsEvent event : events) {
      // Serialized before the hand-off, so the task holds only strings and later changes to the
      // event objects can't alter what is stored.
      eventsJson.add(event.toJson().toString());
    }
    analyticsExecutor.execute(new Runnable() {
      @Override
      public void run() {
        storage.storeEvents(eventsJson);
        periodicReporter.reportTag(FLUSH_TAG);
      }
    });
  }
}
