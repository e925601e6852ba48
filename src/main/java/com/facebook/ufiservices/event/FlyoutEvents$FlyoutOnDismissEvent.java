package com.facebook.ufiservices.event;

/**
 * The comment flyout was closed.
 */
public class FlyoutEvents$FlyoutOnDismissEvent extends FlyoutEvent {
}
