package com.facebook.notifications.service;

import android.content.Intent;

import com.facebook.base.service.FbIntentService;
import com.facebook.notifications.logging.NotificationsLogger;

/**
 * Receives the taps and clears of the app's tray notifications (through intents made by
 * {@link NotificationsLogger}), has them logged, and starts the screen a tap opens.
 */
public class SystemTrayLogService extends FbIntentService {

  public SystemTrayLogService() {
    super("SystemTrayLogService");
  }

  @Override
  protected void handleIntent(Intent intent) {
    if (intent == null) {
      return;
    }
    Intent target = NotificationsLogger.getInstance(getInjector()).handleServiceIntent(intent);
    if (target != null) {
      target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(target);
    }
  }
}
