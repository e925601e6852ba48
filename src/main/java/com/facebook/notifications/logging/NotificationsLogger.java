/*
 * Turns tray notification events into "notification_tray_event" analytics events in the module
 * "notifications". For taps and clears, it builds intents aimed at SystemTrayLogService that carry
 * the log object's fields as extras. handleServiceIntent reads those extras back, logs the event
 * and returns the wrapped click intent, if there is one. A returned click intent also arms the
 * activity listener, so the next resumed activity logs OPENED for that notification.
 */
package com.facebook.notifications.logging;

import android.content.Context;
import android.content.Intent;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.notifications.service.SystemTrayLogService;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs what happens to the app's tray notifications: added to the tray, dropped, tapped or
 * cleared. Taps and clears are seen by sending the tray's intents through
 * {@link SystemTrayLogService}, which logs them and then starts what the tap should open.
 */
@Singleton
public class NotificationsLogger {
  static final String EVENT_NAME = "notification_tray_event";
  static final String MODULE = "notifications";

  /**
   * createServiceIntent and wrapClickIntent write these keys and handleServiceIntent reads them
   * back, so changing a key on one side alone loses that field.
   */
  static final String EXTRA_EVENT = "notification_log_event";
  static final String EXTRA_COMPONENT = "notification_log_component";
  static final String EXTRA_INTENT = "notification_log_intent";
  static final String EXTRA_ID = "notification_log_id";
  static final String EXTRA_TYPE = "notification_log_type";
  static final String EXTRA_STORY_ID = "notification_log_story_id";
  static final String EXTRA_TAG = "notification_log_tag";
  static final String EXTRA_IMAGE_ATTACHED = "notification_log_image_attached";

  /**
   * Cache for getInstance, kept apart from the injector's own singleton handling.
   */
  private static NotificationsLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final Context context;
  private final AnalyticsLogger analyticsLogger;
  private final NotificationsLogger$NotificationsActivityListener activityListener;

  @Inject
  public NotificationsLogger(Context context, AnalyticsLogger analyticsLogger) {
    this.context = context;
    this.analyticsLogger = analyticsLogger;
    // Each logger owns its listener, bound back to itself, so OPENED is logged through the same
    // analytics logger.
    this.activityListener = new NotificationsLogger$NotificationsActivityListener(this);
  }

  /** One logger per application injector. */
  public static NotificationsLogger getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (NotificationsLogger.class) {
      // A new logger is built when none exists yet or when the application injector differs from
      // the one the cached logger came from; the old logger is then dropped.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new NotificationsLogger(
            applicationInjector.getInstance(Context.class),
            applicationInjector.getInstance(AnalyticsLogger.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public NotificationsLogger$NotificationsActivityListener getActivityListener() {
    return activityListener;
  }

  public void logEvent(
      NotificationsLogger$NotificationLogObject logObject, NotificationsLogger$Event event) {
    // Event names are lowercased with Locale.US, so CLICK_FROM_TRAY is logged as "click_from_tray"
    // whatever the device locale.
    HoneyClientEvent honeyEvent = new HoneyClientEvent(EVENT_NAME)
        .setModule(MODULE)
        .addParameter("event", event.name().toLowerCase(Locale.US))
        .addParameter("notification_id", logObject.getNotificationId())
        .addParameter("type", logObject.getType())
        .addParameter("story_id", logObject.getStoryId())
        .addParameter("tag", logObject.getNotificationTag())
        .addParameter("image_attached", logObject.isImageAttached());
    analyticsLogger.reportEvent(honeyEvent);
  }

  /**
   * An intent for {@link SystemTrayLogService} that logs the tap and then starts
   * {@code clickIntent} as the given kind of component.
   */
  public Intent wrapClickIntent(
      NotificationsLogger$NotificationLogObject logObject,
      Intent clickIntent,
      NotificationsLogger$Component component) {
    // Adds the component name and the original intent, as a Parcelable extra; handleServiceIntent
    // returns that extra for the caller to start.
    Intent intent = createServiceIntent(logObject, NotificationsLogger$Event.CLICK_FROM_TRAY);
    intent.putExtra(EXTRA_COMPONENT, component.name());
    intent.putExtra(EXTRA_INTENT, clickIntent);
    return intent;
  }

  /** An intent for {@link SystemTrayLogService} that logs the notification being cleared. */
  public Intent createDeleteIntent(NotificationsLogger$NotificationLogObject logObject) {
    return createServiceIntent(logObject, NotificationsLogger$Event.CLEAR_FROM_TRAY);
  }

  private Intent createServiceIntent(
      NotificationsLogger$NotificationLogObject logObject, NotificationsLogger$Event event) {
    Intent intent = new Intent(context, SystemTrayLogService.class);
    // The event is stored by its enum name so that handleServiceIntent can restore it with
    // valueOf.
    intent.putExtra(EXTRA_EVENT, event.name());
    intent.putExtra(EXTRA_ID, logObject.getNotificationId());
    intent.putExtra(EXTRA_TYPE, logObject.getType());
    intent.putExtra(EXTRA_STORY_ID, logObject.getStoryId());
    intent.putExtra(EXTRA_TAG, logObject.getNotificationTag());
    intent.putExtra(EXTRA_IMAGE_ATTACHED, logObject.isImageAttached());
    return intent;
  }

  /**
   * Logs the event a {@link #wrapClickIntent} or {@link #createDeleteIntent} intent carries, and
   * returns the intent it wraps, to be started, or null when it wraps none.
   */
  @Nullable
  public Intent handleServiceIntent(Intent intent) {
    String eventName = intent.getStringExtra(EXTRA_EVENT);
    // An intent without an event extra is not one of these, and nothing is logged.
    if (eventName == null) {
      return null;
    }
    // A missing id reads as 0, and missing strings read as null.
    NotificationsLogger$NotificationLogObject logObject =
        new NotificationsLogger$NotificationLogObject(
            intent.getLongExtra(EXTRA_ID, 0),
            intent.getStringExtra(EXTRA_TYPE),
            intent.getStringExtra(EXTRA_STORY_ID),
            intent.getStringExtra(EXTRA_TAG));
    if (intent.getBooleanExtra(EXTRA_IMAGE_ATTACHED, false)) {
      logObject.markImageAttached();
    }
    // A name that matches no NotificationsLogger$Event makes valueOf throw
    // IllegalArgumentException.
    logEvent(logObject, NotificationsLogger$Event.valueOf(eventName));
    // Only click intents carry a wrapped intent. For a delete intent this is null, so it logs
    // "clear_from_tray", arms nothing and returns null.
    Intent wrapped = intent.getParcelableExtra(EXTRA_INTENT);
    if (wrapped != null) {
      // Arming happens only for taps, so OPENED pairs with the next activity resume after a tap.
      activityListener.onNotificationOpened(logObject);
    }
    return wrapped;
  }
}
