package com.facebook.reflex.animation;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

/**
 * A set of variable assignments applied together by {@link System#apply}. Setting a variable again
 * replaces its earlier assignment, so one Change can be refilled and applied for every frame.
 */
public class Change {
  private final LinkedHashMap<Variable, Change$Assignment> assignments = Maps.newLinkedHashMap();

  public Change$Assignment set(Variable variable) {
    Change$Assignment assignment = new Change$Assignment(this, variable);
    assignments.put(variable, assignment);
    return assignment;
  }

  ImmutableList<Change$Assignment> getAssignments() {
    return ImmutableList.copyOf(assignments.values());
  }
}
