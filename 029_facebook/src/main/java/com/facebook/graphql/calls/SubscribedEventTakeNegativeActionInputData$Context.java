/*
 * Describes the context of a negative action on a subscribed event, with a source and a ref, each
 * stored by a setter that returns this; validateFields checks only source, and the enclosing input
 * calls it from setContext.
 */
package com.facebook.graphql.calls;

public class SubscribedEventTakeNegativeActionInputData$Context extends GraphQlCallInput {
  public final SubscribedEventTakeNegativeActionInputData$Context setSource(SubscribedEventTakeNegativeActionInputData$Context$Source subscribedEventTakeNegativeActionInputData$Context$Source) {
    put("source", subscribedEventTakeNegativeActionInputData$Context$Source);
    return this;
  }

  public final SubscribedEventTakeNegativeActionInputData$Context setRef(SubscribedEventTakeNegativeActionInputData$Context$Ref subscribedEventTakeNegativeActionInputData$Context$Ref) {
    put("ref", subscribedEventTakeNegativeActionInputData$Context$Ref);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("source");
  }
}
