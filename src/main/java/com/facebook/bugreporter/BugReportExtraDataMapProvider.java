package com.facebook.bugreporter;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * A part of the app that adds its own state to a bug report: key-value pairs that go into the
 * report itself, and key-value pairs that are attached as extra files.
 */
public interface BugReportExtraDataMapProvider {
  /**
   * Pairs added to the report; null or empty when there are none.
   */
  Map<String, String> getExtraData();

  /**
   * Pairs attached as files, named by key; none unless the provider has some.
   */
  default Map<String, String> getExtraFileData() {
    return ImmutableMap.of();
  }
}
