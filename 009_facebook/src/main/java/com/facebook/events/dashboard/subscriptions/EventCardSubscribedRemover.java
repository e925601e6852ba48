/*
 * Sends a GraphQL mutation asking the server to hide one subscribed event, and supplies the label
 * for that removal action. It fills the two EventCardRemover hooks: getRemoveActionText gives
 * fixed text, and removeEvent builds the input and passes it to the query executor. getInstance
 * delegates to newInstance, so each call builds a new remover around the injector's executor
 * rather than sharing one.
 */
package com.facebook.events.dashboard.subscriptions;

import android.content.Context;

import com.facebook.R;
import com.facebook.events.dashboard.carousel.EventCardRemover;
import com.facebook.events.protocol.EventsMutations;
import com.facebook.events.model.Event;
import com.facebook.graphql.calls.SubscribedEventTakeNegativeActionInputData;
import com.facebook.graphql.calls.SubscribedEventTakeNegativeActionInputData$Context;
import com.facebook.graphql.calls.SubscribedEventTakeNegativeActionInputData$Context$Ref;
import com.facebook.graphql.calls.SubscribedEventTakeNegativeActionInputData$Context$Source;
import com.facebook.graphql.calls.SubscribedEventTakeNegativeActionInputData$NegativeActionType;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class EventCardSubscribedRemover extends EventCardRemover {
  private final GraphQLQueryExecutor queryExecutor;

  private static EventCardSubscribedRemover newInstance(InjectorLike injector) {
    return new EventCardSubscribedRemover(GraphQLQueryExecutor.getInstance(injector));
  }

  public static EventCardSubscribedRemover getInstance(InjectorLike injector) {
    return newInstance(injector);
  }

  @Inject
  public EventCardSubscribedRemover(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  @Override
  public final String getRemoveActionText(Context context, Event event) {
    // The label is the same for every event; the event argument is not read.
    return context.getString(R.string.events_subscriptions_card_remove_event);
  }

  @Override
  public final void removeEvent(Event event) {
    // Tags the mutation as coming from the mobile subscriptions dashboard, with ref left as
    // UNKNOWN.
    SubscribedEventTakeNegativeActionInputData$Context inputDataContext =
        new SubscribedEventTakeNegativeActionInputData$Context()
        .setRef(SubscribedEventTakeNegativeActionInputData$Context$Ref.UNKNOWN)
        .setSource(SubscribedEventTakeNegativeActionInputData$Context$Source.MOBILE_SUBSCRIPTIONS_DASHBOARD);
    // Only the event id identifies the target, and HIDE is the negative action taken on it.
    SubscribedEventTakeNegativeActionInputData inputData =
        new SubscribedEventTakeNegativeActionInputData()
        .setEventId(event.getId())
        .setNegativeActionType(SubscribedEventTakeNegativeActionInputData$NegativeActionType.HIDE)
        .setContext(inputDataContext);
    MutationRequest request = GraphQLRequest.createMutationRequest(
        EventsMutations.removeSubscribedEventMutation().setParam("input", inputData));
    // removeEvent returns nothing and does not inspect the outcome of the mutation.
    queryExecutor.mutate(request);
  }
}
