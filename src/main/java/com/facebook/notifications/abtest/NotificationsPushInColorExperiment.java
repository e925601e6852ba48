/*
 * Builds a NotificationsPushInColorExperiment$Config from the group's parameters. It also keeps
 * one shared instance, made on the first getInstance call that passes an injector.
 */
package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether push notifications in the system tray paint their title and text in a color, and which.
 * Off (and black) unless the group's parameters say otherwise.
 */
@Singleton
public class NotificationsPushInColorExperiment
    implements QuickExperiment<NotificationsPushInColorExperiment$Config> {
  /**
   * Volatile, so the double-checked creation in getInstance publishes the finished object to other
   * threads.
   */
  private static volatile NotificationsPushInColorExperiment instance;

  @Inject
  public NotificationsPushInColorExperiment() {
  }

  /**
   * The instance is made only when a non-null injector is passed, and a call returns null until
   * that happens. The injector itself is never read.
   */
  public static NotificationsPushInColorExperiment getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (NotificationsPushInColorExperiment.class) {
        if (instance == null && injectorLike != null) {
          instance = new NotificationsPushInColorExperiment();
        }
      }
    }
    return instance;
  }

  @Override
  public NotificationsPushInColorExperiment$Config getConfig(
      QuickExperimentParameters quickExperimentParameters) {
    // A missing parameter leaves painting off, and color defaults to 0xFF000000: alpha byte FF
    // with zero RGB, which is opaque black.
    return new NotificationsPushInColorExperiment$Config(
        quickExperimentParameters.getBoolean("color_title", false),
        quickExperimentParameters.getBoolean("color_text", false),
        quickExperimentParameters.getInt("color", 0xFF000000));
  }

  public final String getName() {
    return "android_notifications_push_in_color";
  }
}
