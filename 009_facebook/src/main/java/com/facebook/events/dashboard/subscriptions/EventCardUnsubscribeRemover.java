/*
 * Sends a GraphQL mutation that sets the viewer's events-calendar subscription status for the
 * profile behind an event to NONE, and supplies a label naming that profile. It fills the same
 * EventCardRemover hooks as EventCardSubscribedRemover, but its input carries both the subscribed
 * profile id and the event id. getInstance delegates to newInstance, so each call builds a new
 * remover around the injector's query executor.
 */
package com.facebook.events.dashboard.subscriptions;

import android.content.Context;

import com.facebook.R;
import com.facebook.events.dashboard.carousel.EventCardRemover;
import com.facebook.events.protocol.EventsMutations;
import com.facebook.events.model.Event;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData$Context;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData$Context$Ref;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData$Context$Source;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class EventCardUnsubscribeRemover extends EventCardRemover {
  private final GraphQLQueryExecutor queryExecutor;

  private static EventCardUnsubscribeRemover newInstance(InjectorLike injector) {
    return new EventCardUnsubscribeRemover(GraphQLQueryExecutor.getInstance(injector));
  }

  public static EventCardUnsubscribeRemover getInstance(InjectorLike injector) {
    return newInstance(injector);
  }

  @Inject
  public EventCardUnsubscribeRemover(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  @Override
  public final String getRemoveActionText(Context context, Event event) {
    // The template is filled with the event's subscribed profile name, so two events from the same
    // profile get the same label.
    return context.getString(
        R.string.events_subscriptions_card_unsubscribe_template, event.getSubscribedProfileName());
  }

  @Override
  public final void removeEvent(Event event) {
    // Same dashboard source and UNKNOWN ref as the hide mutation, so both removal paths are tagged
    // alike.
    ProfileSetEventsCalendarSubscriptionStatusInputData$Context inputDataContext =
        new ProfileSetEventsCalendarSubscriptionStatusInputData$Context()
        .setRef(ProfileSetEventsCalendarSubscriptionStatusInputData$Context$Ref.UNKNOWN)
        .setSource(ProfileSetEventsCalendarSubscriptionStatusInputData$Context$Source
            .MOBILE_SUBSCRIPTIONS_DASHBOARD);
    // The profile id comes from the event, so the status change applies to that profile as a
    // whole; NONE is the status requested for it.
    ProfileSetEventsCalendarSubscriptionStatusInputData inputData =
        new ProfileSetEventsCalendarSubscriptionStatusInputData()
        .setProfileId(event.getSubscribedProfileId())
        .setEventId(event.getId())
        .setSubscriptionStatus(ProfileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus.NONE)
        .setContext(inputDataContext);
    MutationRequest request = GraphQLRequest.createMutationRequest(
        EventsMutations.changeSubscriptionMutation().setParam("input", inputData));
    // The outcome is not inspected; removeEvent returns as soon as the request is handed over.
    queryExecutor.mutate(request);
  }
}
