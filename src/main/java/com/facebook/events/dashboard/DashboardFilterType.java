package com.facebook.events.dashboard;

/**
 * Which events the dashboard lists: those still to come, or those already over. The ordinal is
 * the id of the loader that fetches the list.
 */
public enum DashboardFilterType {
  UPCOMING,
  PAST
}
