package com.facebook.feed.platformads.listener;

/**
 * Told when an app advertised in the feed finishes installing on the device.
 */
public interface AppInstalledListener {

  void onAppInstalled(InstalledAppInfo installedAppInfo);

  /**
   * Describes the app that was installed. Callers only pass it along, so it carries no fields yet.
   */
  class InstalledAppInfo {
  }
}
