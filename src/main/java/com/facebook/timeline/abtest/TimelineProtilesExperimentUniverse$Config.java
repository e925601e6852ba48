package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineProtilesExperimentUniverse}.
 */
@Immutable
public class TimelineProtilesExperimentUniverse$Config {
  /** Whether timelines show protiles. */
  public final boolean enabled;
  /** How many protiles a timeline fetches. */
  public final int maxProtiles;
  /** How many items each protile fetches. */
  public final int maxItems;
  /** The size of the items' images, in pixels. */
  public final int imageSize;
  /** Whether the load-more row of a protile has no top padding. */
  public final boolean removeLoadMoreTopPadding;
  /** Whether the header's navigation tiles are the slim ones. */
  public final boolean useSlimNavtiles;

  public TimelineProtilesExperimentUniverse$Config(boolean enabled, int maxProtiles, int maxItems, int imageSize, boolean removeLoadMoreTopPadding, boolean useSlimNavtiles) {
    this.enabled = enabled;
    this.maxProtiles = maxProtiles;
    this.maxItems = maxItems;
    this.imageSize = imageSize;
    this.removeLoadMoreTopPadding = removeLoadMoreTopPadding;
    this.useSlimNavtiles = useSlimNavtiles;
  }
}
