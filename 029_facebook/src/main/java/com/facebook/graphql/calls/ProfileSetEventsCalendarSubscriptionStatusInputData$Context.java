/*
 * Describes the context of an events calendar subscription change: a source, a ref and an ordered
 * list of event action history entries, each stored by a setter that returns this. validateFields
 * checks only source, and the enclosing input's setContext runs it before attaching this object.
 */
package com.facebook.graphql.calls;

import java.util.List;

public class ProfileSetEventsCalendarSubscriptionStatusInputData$Context extends GraphQlCallInput {
  public final ProfileSetEventsCalendarSubscriptionStatusInputData$Context setSource(ProfileSetEventsCalendarSubscriptionStatusInputData$Context$Source profileSetEventsCalendarSubscriptionStatusInputData$Context$Source) {
    put("source", profileSetEventsCalendarSubscriptionStatusInputData$Context$Source);
    return this;
  }

  public final ProfileSetEventsCalendarSubscriptionStatusInputData$Context setRef(ProfileSetEventsCalendarSubscriptionStatusInputData$Context$Ref profileSetEventsCalendarSubscriptionStatusInputData$Context$Ref) {
    put("ref", profileSetEventsCalendarSubscriptionStatusInputData$Context$Ref);
    return this;
  }

  /**
   * The path that led to the call, oldest step first.
   */
  public final ProfileSetEventsCalendarSubscriptionStatusInputData$Context setEventActionHistory(List<ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory> list) {
    // The list goes to put as passed, so the entries keep the order in which the caller built
    // them.
    put("event_action_history", list);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("source");
  }
}
