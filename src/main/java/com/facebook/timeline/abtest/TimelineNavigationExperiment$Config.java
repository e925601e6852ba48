package com.facebook.timeline.abtest;

/**
 * Whose timelines show the scroll menu ("scroll_menu_target"): nobody's, the viewer's own, the
 * viewer's and friends', or everyone's. The experiment's "enabled" and "shimmering_enabled" flags
 * are set on the constant when the config is parsed.
 */
public enum TimelineNavigationExperiment$Config {
  NEVER,
  SELF,
  SELF_AND_FRIENDS,
  ALL;

  boolean isEnabled;
  boolean isShimmeringEnabled;

  public boolean isShimmeringEnabled() {
    return isShimmeringEnabled;
  }

  public boolean isEnabledForAll() {
    return isEnabled && this == ALL;
  }

  public boolean isEnabledForSelfProfile() {
    return isEnabled && (this == SELF || this == SELF_AND_FRIENDS);
  }

  public boolean isEnabledForFriends() {
    return isEnabled && this == SELF_AND_FRIENDS;
  }
}
