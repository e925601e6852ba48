/*
 * Builds input for taking a negative action on a subscribed event. Public setters take the event
 * id, an action type enum and a nested Context, while the put hooks supply the actor and client
 * mutation ids. setContext validates the Context before storing it, and validateFields checks all
 * five top-level keys.
 */
package com.facebook.graphql.calls;

public class SubscribedEventTakeNegativeActionInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private SubscribedEventTakeNegativeActionInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private SubscribedEventTakeNegativeActionInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  public final SubscribedEventTakeNegativeActionInputData setEventId(String value) {
    put("event_id", value);
    return this;
  }

  public final SubscribedEventTakeNegativeActionInputData setNegativeActionType(SubscribedEventTakeNegativeActionInputData$NegativeActionType subscribedEventTakeNegativeActionInputData$NegativeActionType) {
    put("negative_action_type", subscribedEventTakeNegativeActionInputData$NegativeActionType);
    return this;
  }

  public final SubscribedEventTakeNegativeActionInputData setContext(SubscribedEventTakeNegativeActionInputData$Context subscribedEventTakeNegativeActionInputData$Context) {
    // Checks the nested source when the Context is attached rather than later; a null Context
    // throws NullPointerException before put runs, so nothing is stored under context.
    subscribedEventTakeNegativeActionInputData$Context.validateFields();
    put("context", subscribedEventTakeNegativeActionInputData$Context);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("event_id");
    checkField("negative_action_type");
    checkField("context");
  }
}
