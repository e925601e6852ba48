/*
 * Models one node of a state hierarchy: a fixed name, an optional parent, a map from events to
 * target states, and data held while the state is active. findTransition, isIn, getAncestry and
 * toString all walk from a state up through its parents, so a nested state inherits the
 * transitions of the states around it.
 */
package com.facebook.statemachine;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Represents a state in the state machine. Holds the info needed for state nesting,
 * including the parent, transitions (which allow transitioning to other states), and the data
 * set while this is the current state.
 */
public class State {

  private final String name;
  private Object data;
  private Optional<State> parent = Optional.absent();
  private Map<StateEvent, State> transitions = Maps.newHashMap();

  public State(String name) {
    this.name = Preconditions.checkNotNull(name);
  }

  public final State addTransition(StateEvent event, State nextState) {
    return putTransition(event, nextState);
  }

  private State putTransition(StateEvent event, State nextState) {
    Preconditions.checkNotNull(event);
    Preconditions.checkNotNull(nextState);

    // A target equal to this state is refused; returning this allows chained addTransition calls.
    Preconditions.checkState(
        nextState != this,
        "Re-entrant state transitions are not supported." +
            " Declare a child state instead.");

    // Make sure we never override a single event to trigger a different transition
    Preconditions.checkState(
        !transitions.containsKey(event),
        "attempting to overwrite existing state transition");

    transitions.put(event, nextState);
    return this;
  }

  @Nullable
  public final Object getData() {
    return data;
  }

  public final void setData(@Nullable Object data) {
    this.data = data;
  }

  /**
   * Compares by identity up the parent chain, so a state is in itself and in each of its
   * ancestors.
   */
  public final boolean isIn(State state) {
    State current = this;
    while (current != null) {
      if (current == state) {
        return true;
      }

      current = current.getParent();
    }

    return false;
  }

  @Override
  public String toString() {
    // A state b under a prints as a.b.
    if (parent.isPresent()) {
      return parent.get() + "." + name;
    }

    return name;
  }

  @Nullable
  @VisibleForTesting
  private State getParent() {
    return parent.orNull();
  }

  @Nullable
  final State findTransition(StateEvent event) {
    // A transition on this state wins over an ancestor's for the same event; only a miss goes on
    // to the parent, and null means nothing in the chain handles the event.
    State result = transitions.get(event);

    if (result == null && parent.isPresent()) {
      result = parent.get().findTransition(event);
    }

    return result;
  }

  /**
   * Ordered innermost first, e.g. [child, parent, root]; StateMachine depends on this order.
   */
  final ImmutableList<State> getAncestry() {
    ImmutableList.Builder<State> builder = ImmutableList.builder();
    builder.add(this);

    if (parent.isPresent()) {
      builder.addAll(parent.get().getAncestry());
    }

    return builder.build();
  }

}
