/*
 * Carries what a thread name view needs: the name, whether it is a custom one, and the
 * participants' names, all held in final fields.
 */
package com.facebook.messaging.ui.name;

import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * Data for a thread name view.
 */
@Immutable
public class ThreadNameViewData {
  private final boolean customName;
  private final String name;
  private final ImmutableList<String> participantNames;

  public ThreadNameViewData(boolean customName, String name, ImmutableList<String> participantNames) {
    this.customName = customName;
    this.name = name;
    this.participantNames = participantNames;
  }

  public boolean isCustomName() {
    return customName;
  }

  public String getName() {
    return name;
  }

  public ImmutableList<String> getParticipantNames() {
    return participantNames;
  }

  /**
   * Returns only the name, so printed output omits the custom flag and the participant list; a
   * null name gives null.
   */
  @Override
  public String toString() {
    return name;
  }
}
