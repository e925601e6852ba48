package com.facebook.ufiservices.event;

/**
 * The user asked the flyout to load more comments.
 */
public class FlyoutEvents$CommentsLoadRequestEvent extends FlyoutEvent {
}
