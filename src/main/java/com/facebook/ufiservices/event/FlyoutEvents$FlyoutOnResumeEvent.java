package com.facebook.ufiservices.event;

/**
 * The comment flyout came back into view.
 */
public class FlyoutEvents$FlyoutOnResumeEvent extends FlyoutEvent {
}
