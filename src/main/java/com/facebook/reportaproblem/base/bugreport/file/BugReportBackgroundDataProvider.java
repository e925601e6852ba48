package com.facebook.reportaproblem.base.bugreport.file;

import java.util.Map;

/**
 * A part of the app that adds its state to a problem report gathered in the background, as
 * key-value pairs.
 */
public interface BugReportBackgroundDataProvider {
  Map<String, String> getBackgroundData();
}
