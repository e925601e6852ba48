/*
 * Defers building the notification settings helper until it is first needed. get() calls
 * NotificationSettingsUtil.getInstance with the stored injector on the first call and returns that
 * same value afterwards.
 */
package com.facebook.orca.notify;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * The notification settings helper, looked up on the first get() and kept.
 */
public class Lazy_NotificationSettingsUtil__com_facebook_orca_notify_NotificationSettingsUtil__INJECTED_BY_TemplateInjector
    implements Lazy<NotificationSettingsUtil> {

  private final InjectorLike injector;
  private NotificationSettingsUtil value;

  public Lazy_NotificationSettingsUtil__com_facebook_orca_notify_NotificationSettingsUtil__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public synchronized NotificationSettingsUtil get() {
    // Because get is synchronized, concurrent first calls build the helper only once.
    if (value == null) {
      value = NotificationSettingsUtil.getInstance(injector);
    }
    return value;
  }
}
