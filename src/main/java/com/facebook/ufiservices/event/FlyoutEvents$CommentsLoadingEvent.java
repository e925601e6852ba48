package com.facebook.ufiservices.event;

/**
 * Tells the flyout whether comments are being loaded right now.
 */
public class FlyoutEvents$CommentsLoadingEvent extends FlyoutEvent {
  public final boolean isLoading;

  public FlyoutEvents$CommentsLoadingEvent(boolean isLoading) {
    this.isLoading = isLoading;
  }
}
