/*
 * Holds the two flags of the create-group icon experiment, fixed when built. The constructor is
 * package-private, so only code in this package builds one.
 */
package com.facebook.orca.threadview.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameters "group_message_icon", "one_on_one_icon" say.
 */
@Immutable
public class ThreadViewCreateGroupIconExperiment$Config {
  public final boolean groupMessageIcon;
  public final boolean oneOnOneIcon;

  ThreadViewCreateGroupIconExperiment$Config(boolean groupMessageIcon, boolean oneOnOneIcon) {
    this.groupMessageIcon = groupMessageIcon;
    this.oneOnOneIcon = oneOnOneIcon;
  }
}
