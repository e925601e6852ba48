package com.facebook.graphql.calls;

/**
 * The calendar subscription status a profile is set to, sent as the name of the constant.
 */
public enum ProfileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus {
  LOCAL,
  NONE
}
