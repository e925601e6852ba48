package com.facebook.config.versioninfo;

/**
 * The installed app's version.
 */
public interface AppVersionInfo {
  String getVersionName();
}
