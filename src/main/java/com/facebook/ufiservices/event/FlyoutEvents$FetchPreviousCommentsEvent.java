package com.facebook.ufiservices.event;

/**
 * Asks the flyout to load the comments before the ones it shows.
 */
public class FlyoutEvents$FetchPreviousCommentsEvent extends FlyoutEvent {
}
