package com.facebook.groups.feed.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class GroupsAddToFavoritesExperiment$Config {
  public final boolean enableAddToFavorites;

  GroupsAddToFavoritesExperiment$Config(boolean enableAddToFavorites, byte unused) {
    this.enableAddToFavorites = enableAddToFavorites;
  }
}
