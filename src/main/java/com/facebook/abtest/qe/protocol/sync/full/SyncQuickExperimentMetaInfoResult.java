package com.facebook.abtest.qe.protocol.sync.full;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * What the experiment sync tells about an experiment besides the user's group, as named values
 * (for instance its description and owner), shown to users trusted with experiment internals.
 */
public class SyncQuickExperimentMetaInfoResult {

  private final ImmutableMap<String, String> values;

  public SyncQuickExperimentMetaInfoResult(Map<String, String> values) {
    this.values = ImmutableMap.copyOf(values);
  }

  public ImmutableMap<String, String> getValues() {
    return values;
  }
}
