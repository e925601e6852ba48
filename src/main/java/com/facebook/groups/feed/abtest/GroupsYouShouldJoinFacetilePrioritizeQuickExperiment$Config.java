/*
 * Stores two independent prioritization switches as public final fields; only classes in this
 * package can build one, because the constructor is package-private.
 */
package com.facebook.groups.feed.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class GroupsYouShouldJoinFacetilePrioritizeQuickExperiment$Config {
  public final boolean friendPrioritizeEnabled;
  public final boolean importancePrioritizeEnabled;

  GroupsYouShouldJoinFacetilePrioritizeQuickExperiment$Config(boolean friendPrioritizeEnabled, boolean importancePrioritizeEnabled, byte unused) {
    this.friendPrioritizeEnabled = friendPrioritizeEnabled;
    this.importancePrioritizeEnabled = importancePrioritizeEnabled;
  }
}
