package com.facebook.events.protocol;

import com.facebook.events.common.ActionSource;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * What the events screens log with each action: the action context, the ref the viewer came
 * with, and the surface they came from and are on.
 */
@Immutable
public class EventAnalyticsParams {
  public static final EventAnalyticsParams DEFAULT =
      new EventAnalyticsParams(EventActionContext.DEFAULT, null, null);

  public final EventActionContext actionContext;
  public final ActionSource actionRef;
  @Nullable public final String referrerSurface;
  @Nullable public final String currentSurface;

  public EventAnalyticsParams(
      EventActionContext actionContext,
      @Nullable String referrerSurface,
      @Nullable String currentSurface) {
    this.actionContext = actionContext;
    this.actionRef = actionContext.getActionRef();
    this.referrerSurface = referrerSurface;
    this.currentSurface = currentSurface;
  }

  /**
   * The same params with another action source.
   */
  public final EventAnalyticsParams withActionSource(ActionSource actionSource) {
    return new EventAnalyticsParams(
        actionContext.withActionSource(actionSource), referrerSurface, currentSurface);
  }
}
