package com.facebook.timeline.units.model;

import com.facebook.timeline.units.TimelineUnitSubscriber;

import javax.annotation.Nullable;

/**
 * A holder of timeline stories that subscribes them to live feedback through the given
 * subscriber.
 */
public interface TimelineUnitsSubscriptionRegistrar {
  void setSubscriber(@Nullable TimelineUnitSubscriber timelineUnitSubscriber);
}
