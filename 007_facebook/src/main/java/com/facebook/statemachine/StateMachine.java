/*
 * Drives a hierarchy of State objects. setInitialState starts it, and dispatchEvent asks the
 * current state, then its ancestors, for a transition. Each move becomes one exit callback per
 * state left and one entry callback per state joined. Current and previous state and data live in
 * shared fields. The last state and data reported to each listener are remembered, so syncListener
 * can replay a newly added listener up to date.
 */
package com.facebook.statemachine;

import com.facebook.common.collect.ReentrantCallback;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.WeakHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A hierarchical state machine that notifies its listeners of the states exited and entered.
 */
public class StateMachine {

  private static final String TAG = StateMachine.class.getSimpleName();

  /**
   * What getState returns until setInitialState has run.
   */
  static final State EMPTY_STATE = new State("empty_state");
  /**
   * processEvent ignores transitions to this state; because findTransition checks the current
   * state before its ancestors, a child that maps an event here blocks a parent's transition for
   * that event.
   */
  static final State EVENT_BLOCKING_STATE = new State("event_blocking_state");

  private final ReentrantCallback<StateMachineListener> listeners = new ReentrantCallback<>();
  /**
   * Weak keys let a listener be collected without being removed from these maps.
   */
  private final WeakHashMap<StateMachineListener, State> listenerStates = new WeakHashMap<>();
  private final WeakHashMap<StateMachineListener, Object> listenerValues = new WeakHashMap<>();
  private Optional<State> initialState = Optional.absent();
  private Optional<State> currentState = Optional.absent();
  private Optional<State> previousState = Optional.absent();

  private Optional<Object> currentValue = Optional.absent();
  private Optional<Object> previousValue = Optional.absent();

  public StateMachine() {
  }

  public final void setInitialState(State initialState) {
    Preconditions.checkState(
        !this.initialState.isPresent(),
        "attempted to set initial state of state machine more than once");

    this.initialState = Optional.of(Preconditions.checkNotNull(initialState));
    transitionTo(initialState, initialState.getData());
  }

  @Nonnull
  public final State getState() {
    return currentState.or(EMPTY_STATE);
  }

  public final void dispatchEvent(StateEvent event) {
    processEvent(event);
  }

  private void processEvent(StateEvent event) {
    Preconditions.checkNotNull(event);
    // Throws IllegalStateException if setInitialState has not run, since the current state is then
    // absent.
    State nextState = currentState.get().findTransition(event);

    // If there is a transition and it isn't to the event blocking state, transition
    if (nextState != null && nextState != EVENT_BLOCKING_STATE) {
      // Event transitions carry no data, so the target state's data becomes null.
      transitionTo(nextState, null);
    }
  }

  public final StateMachine addListener(StateMachineListener listener) {
    listeners.add(Preconditions.checkNotNull(listener));
    syncListener(listener);
    return this;
  }

  public final StateMachine removeListener(StateMachineListener listener) {
    listeners.remove(listener);
    return this;
  }

  /**
   * Moves from the current state to the given state with the given data, notifies all listeners
   * and records the new state and data for each of them.
   */
  @VisibleForTesting
  private void transitionTo(State nextState, @Nullable Object state) {
    previousState = currentState;
    currentState = Optional.of(nextState);

    previousValue = currentValue;
    currentValue = (state != null)
        ? Optional.of(state)
        : Optional.<Object>absent();

    // The per-listener records are written after notifying, so they hold what was just reported.
    dispatchStateChange(previousState, previousValue, nextState, state, null);
    for (StateMachineListener listener : listeners) {
      listenerStates.put(listener, nextState);
      listenerValues.put(listener, state);
    }
  }

  @VisibleForTesting
  private void notifyBeforeStateChange() {
    for (StateMachineListener listener : listeners) {
      listener.onStateExited();
    }
  }

  @VisibleForTesting
  private void notifyAfterStateChange() {
    for (StateMachineListener listener : listeners) {
      listener.onStateEntered();
    }
  }

  private void syncListener(StateMachineListener listener) {
    // A new listener has no record, so lastSyncState is null and differs from any current state;
    // before setInitialState both are null, and nothing is replayed.
    State lastSyncState = listenerStates.get(listener);
    final Object lastSyncValue = listenerValues.get(listener);

    final boolean hasUnnotifiedState = (lastSyncState != currentState.orNull()
        || (currentState.isPresent() &&
            !Objects.equal(currentState.get().getData(), lastSyncValue)));

    if (!hasUnnotifiedState) {
      return;
    }

    // The shared previous fields serve as arguments during the replay and are restored at the end.
    Optional<State> preservedPreviousState = previousState;
    Optional<Object> preservedPreviousValue = previousValue;

    // A listener with no record is first shown entry into the initial state from nothing; from
    // there, or from its last recorded state, it is then shown the move to the current state.
    if (lastSyncState == null) {
      previousState = Optional.absent();
      previousValue = Optional.absent();
      dispatchStateChange(
          previousState,
          previousValue,
          initialState.get(),
          initialState.get().getData(),
          listener);

      lastSyncState = initialState.get();
    }

    previousState = Optional.of(lastSyncState);

    previousValue = Optional.fromNullable(lastSyncValue);

    dispatchStateChange(
        previousState,
        previousValue,
        currentState.get(),
        currentState.get().getData(),
        listener);

    State currentSyncedState = currentState.get();
    Object currentSyncedValue = currentState.get().getData();

    listenerStates.put(listener, currentSyncedState);
    listenerValues.put(listener, currentSyncedValue);
    previousState = preservedPreviousState;
    previousValue = preservedPreviousValue;
  }

  /**
   * Notifies either all listeners or only the given listener once for each state exited and once
   * for each state entered when moving from the old state to the new state. If the state stays the
   * same but its data changes, the state counts as exited and entered again. Clears the data of
   * the exited states and sets the data of the new state.
   */
  private void dispatchStateChange(
      final Optional<State> oldState,
      final Optional<Object> oldData,
      final State newState,
      @Nullable Object data,
      @Nullable StateMachineListener targetListener) {
    // Example with root R: old B under A has ancestry [B, A, R] and new D under C has [D, C, R];
    // exits run B then A, entries after reversal run C then D, and R is untouched.
    ImmutableList<State> oldAncestry = oldState.isPresent()
        ? oldState.get().getAncestry()
        : ImmutableList.<State>of();
    ImmutableList<State> newAncestry = newState.getAncestry();
    // E.g. null to "x" counts as a change, as do "x" to null and "x" to "y".
    boolean changedStates = (oldData.isPresent() && !Objects.equal(oldData.get(), data))
        || (!oldData.isPresent() && data != null);

    List<State> statesToExit = Lists.newArrayList();
    statesToExit.addAll(oldAncestry);
    statesToExit.removeAll(newAncestry);
    // Same state with new data leaves the ancestry difference empty, so the state is added to be
    // exited and entered once more.
    if (oldState.orNull() == newState && changedStates) {
      statesToExit.add(oldState.get());
    }

    if (targetListener == null) {
      for (State state : statesToExit) {
        notifyBeforeStateChange();
        // Clearing before setData on the new state lets a re-entered state end with its new data
        // instead of null.
        state.setData(null);
      }
    } else {
      for (State state : statesToExit) {
        targetListener.onStateExited();
        state.setData(null);
      }
    }

    newState.setData(data);

    List<State> statesToEnter = Lists.newArrayList();
    statesToEnter.addAll(newAncestry);
    statesToEnter.removeAll(oldAncestry);
    if (oldState.orNull() == newState && changedStates) {
      statesToEnter.add(newState);
    }
    List<State> reversed = Lists.reverse(statesToEnter);
    if (targetListener == null) {
      for (State state : reversed) {
        notifyAfterStateChange();
      }
    } else {
      for (State state : reversed) {
        targetListener.onStateEntered();
      }
    }
  }
}
