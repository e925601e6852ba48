package com.facebook.graphql.calls;

/**
 * The input of the event_update_viewer_watch_status mutation.
 */
public class EventUpdateViewerWatchStatusInputData extends GraphQlCallInput {
}
