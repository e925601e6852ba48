package com.facebook.pages.common.event.scopedevent;

/**
 * The step of the page header that a perf logging event reports. No code names a step yet.
 */
public enum PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEvent$HeaderPerfLoggingEventType {
}
