package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsDashboardFetchSize}.
 */
@Immutable
public class EventsDashboardFetchSize$Config {
  /** How many events the dashboard fetches a page. */
  public final int pageSize;

  public EventsDashboardFetchSize$Config(int pageSize) {
    this.pageSize = pageSize;
  }
}
