package com.facebook.graphql.calls;

/**
 * What the user does to a subscribed event, sent as the name of the constant.
 */
public enum SubscribedEventTakeNegativeActionInputData$NegativeActionType {
  HIDE
}
