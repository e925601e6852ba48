/*
 * Holds the two flags that NotificationsSyncReadStateExperiment.createConfig reads; both are final
 * and fixed at construction.
 */
package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NotificationsSyncReadStateExperiment$Config {
    public final boolean syncOnSeen;
    public final boolean syncOnRead;

    public NotificationsSyncReadStateExperiment$Config(boolean syncOnSeen, boolean syncOnRead) {
        this.syncOnSeen = syncOnSeen;
        this.syncOnRead = syncOnRead;
    }
}
