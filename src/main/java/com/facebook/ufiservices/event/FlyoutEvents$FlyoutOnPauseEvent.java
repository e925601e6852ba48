package com.facebook.ufiservices.event;

/**
 * The flyout was paused.
 */
public class FlyoutEvents$FlyoutOnPauseEvent extends FlyoutEvent {
}
