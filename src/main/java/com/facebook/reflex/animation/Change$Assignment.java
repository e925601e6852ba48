package com.facebook.reflex.animation;

/**
 * One assignment of a {@link Change}: the variable, its new value and when it takes effect. A
 * value set without a transition takes effect at once.
 */
public class Change$Assignment {
  private final Change change;
  final Variable variable;
  float value;
  Transition transition = Transition.immediate();

  Change$Assignment(Change change, Variable variable) {
    this.change = change;
    this.variable = variable;
    this.value = variable.getValue();
  }

  public Change$Assignment to(float value) {
    this.value = value;
    return this;
  }

  public Change using(Transition transition) {
    this.transition = transition;
    return change;
  }
}
