package com.facebook.api.feed.data;

/**
 * What the app keeps on the device about one feed unit while it is in the feed: whether it is in
 * the viewport, how long it has been there and whether that view was logged.
 */
public class FeedUnitData {
  private boolean inViewport;
  private long viewportDuration;
  private boolean viewportLogged;

  public boolean isInViewport() {
    return inViewport;
  }

  public void setInViewport(boolean inViewport) {
    this.inViewport = inViewport;
  }

  public long getViewportDuration() {
    return viewportDuration;
  }

  public void setViewportDuration(long viewportDuration) {
    this.viewportDuration = viewportDuration;
  }

  public boolean isViewportLogged() {
    return viewportLogged;
  }

  public void setViewportLogged(boolean viewportLogged) {
    this.viewportLogged = viewportLogged;
  }
}
