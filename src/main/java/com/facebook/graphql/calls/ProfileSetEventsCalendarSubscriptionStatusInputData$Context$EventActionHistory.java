package com.facebook.graphql.calls;

/**
 * One step of the path that led to the call: the surface, how the action was taken there, and
 * any extra data as a JSON string.
 */
public class ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory extends GraphQlCallInput {
  public final ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory setSurface(String surface) {
    put("surface", surface);
    return this;
  }

  public final ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory setMechanism(String mechanism) {
    put("mechanism", mechanism);
    return this;
  }

  public final ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory setExtraData(String extraData) {
    put("extra_data", extraData);
    return this;
  }
}
