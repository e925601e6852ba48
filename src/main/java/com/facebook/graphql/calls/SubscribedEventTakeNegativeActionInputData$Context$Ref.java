package com.facebook.graphql.calls;

/**
 * Where the user came from when the call was made, sent as the name of the constant.
 */
public enum SubscribedEventTakeNegativeActionInputData$Context$Ref {
  UNKNOWN
}
