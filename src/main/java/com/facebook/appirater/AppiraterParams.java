package com.facebook.appirater;

/**
 * What the rating prompt says and where it sends the user: the app's short name and its store
 * page.
 */
public interface AppiraterParams {
  String getAppName();

  String getRateUrl();
}
