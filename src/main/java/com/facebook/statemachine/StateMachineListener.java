package com.facebook.statemachine;

/**
 * Told by a StateMachine about each state it leaves and enters. onStateExited comes once for every
 * state left, before the onStateEntered calls for the states entered.
 */
public interface StateMachineListener {
  void onStateExited();

  void onStateEntered();
}
