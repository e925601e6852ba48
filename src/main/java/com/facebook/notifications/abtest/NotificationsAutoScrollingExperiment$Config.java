package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the notifications list scrolls on its own, as the experiment sets it.
 */
@Immutable
public class NotificationsAutoScrollingExperiment$Config {
    public final boolean enabled;

    public NotificationsAutoScrollingExperiment$Config(boolean enabled) {
        this.enabled = enabled;
    }
}
