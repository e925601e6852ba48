package com.facebook.graphql.calls;

/**
 * The surface the call is made from, sent as the name of the constant.
 */
public enum SubscribedEventTakeNegativeActionInputData$Context$Source {
  MOBILE_SUBSCRIPTIONS_DASHBOARD
}
