package com.facebook.common.executors;

/**
 * A {@link ThreadWorkLogger} for work that runs on background threads.
 */
public interface BackgroundWorkLogger extends ThreadWorkLogger {
}
