package com.facebook.events.protocol;

import com.facebook.events.common.ActionSource;

import javax.annotation.concurrent.Immutable;

/**
 * Where an event action happens (the source) and where the viewer came to it from (the ref).
 */
@Immutable
public class EventActionContext {
  public static final EventActionContext DEFAULT =
      new EventActionContext(ActionSource.UNKNOWN, ActionSource.UNKNOWN);

  private final ActionSource actionSource;
  private final ActionSource actionRef;

  public EventActionContext(ActionSource actionSource, ActionSource actionRef) {
    this.actionSource = actionSource;
    this.actionRef = actionRef;
  }

  public final ActionSource getActionSource() {
    return actionSource;
  }

  public final ActionSource getActionRef() {
    return actionRef;
  }

  public final EventActionContext withActionSource(ActionSource source) {
    return new EventActionContext(source, actionRef);
  }
}
