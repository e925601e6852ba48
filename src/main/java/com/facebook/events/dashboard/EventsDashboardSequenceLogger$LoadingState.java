package com.facebook.events.dashboard;

/**
 * The phases of the dashboard's load sequence; each is started and stopped by name.
 */
public enum EventsDashboardSequenceLogger$LoadingState {
  DB_FETCH,
  NETWORK_FETCH,
  RENDERING
}
