package com.facebook.statemachine;

/**
 * An event that a State can map to a transition (State.addTransition) and that is dispatched
 * through StateMachine.dispatchEvent. Used as a map key: implementations keep equals and hashCode
 * stable, as enums do.
 */
public interface StateEvent {
}
