/*
 * Builds input for setting whether a profile is subscribed to an events calendar. Public setters
 * take the profile id, a subscription status, an event id and a nested Context, while the actor
 * and client mutation ids come through the put hooks. setContext validates the nested Context
 * before storing it. validateFields then checks five top-level keys; event_id can be set but is
 * not among them.
 */
package com.facebook.graphql.calls;

public class ProfileSetEventsCalendarSubscriptionStatusInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private ProfileSetEventsCalendarSubscriptionStatusInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private ProfileSetEventsCalendarSubscriptionStatusInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  public final ProfileSetEventsCalendarSubscriptionStatusInputData setProfileId(String value) {
    put("profile_id", value);
    return this;
  }

  public final ProfileSetEventsCalendarSubscriptionStatusInputData setSubscriptionStatus(ProfileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus profileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus) {
    // The status enum is passed to put as the constant itself, with no conversion to a string
    // here.
    put("subscription_status", profileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus);
    return this;
  }

  public final ProfileSetEventsCalendarSubscriptionStatusInputData setEventId(String value) {
    put("event_id", value);
    return this;
  }

  public final ProfileSetEventsCalendarSubscriptionStatusInputData setContext(ProfileSetEventsCalendarSubscriptionStatusInputData$Context profileSetEventsCalendarSubscriptionStatusInputData$Context) {
    // Runs the Context's own check of source first, so the nested object is checked once, when it
    // is attached, rather than when this object is validated. Passing null throws
    // NullPointerException here before anything is stored.
    profileSetEventsCalendarSubscriptionStatusInputData$Context.validateFields();
    put("context", profileSetEventsCalendarSubscriptionStatusInputData$Context);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("profile_id");
    checkField("subscription_status");
    checkField("context");
  }
}
