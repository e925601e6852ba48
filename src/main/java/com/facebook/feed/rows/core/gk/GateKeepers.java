package com.facebook.feed.rows.core.gk;

import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that the multi-row feed reads, registered through
 * MultiRowGateKeeperSetProvider so their values are fetched.
 */
public class GateKeepers {
  /** The multi-row story permalink, read through the feed rows core module's key. */
  public static final String MULTI_ROW_PERMALINK = "multi_row_permalink";

  public static final ImmutableSet<String> ALL_GATEKEEPERS = ImmutableSet.of(MULTI_ROW_PERMALINK);
}
