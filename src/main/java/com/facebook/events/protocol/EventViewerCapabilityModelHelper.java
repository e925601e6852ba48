package com.facebook.events.protocol;

import com.facebook.events.graphql.EventsGraphQLInterfaces$EventViewerCapability;
import com.facebook.events.model.EventViewerCapability;

import java.util.EnumSet;

import javax.annotation.Nullable;

/**
 * Turns the viewer capabilities a query answered for an event into the set the event model keeps:
 * admin, invite and save. No answer gives the empty set.
 */
public final class EventViewerCapabilityModelHelper {
  private EventViewerCapabilityModelHelper() {
  }

  public static EnumSet<EventViewerCapability> toViewerCapability(
      @Nullable EventsGraphQLInterfaces$EventViewerCapability capability) {
    EnumSet<EventViewerCapability> capabilities = EnumSet.noneOf(EventViewerCapability.class);
    if (capability == null) {
      return capabilities;
    }
    if (capability.getIsViewerAdmin()) {
      capabilities.add(EventViewerCapability.ADMIN);
    }
    if (capability.getCanViewerInvite()) {
      capabilities.add(EventViewerCapability.INVITE);
    }
    if (capability.getCanViewerSave()) {
      capabilities.add(EventViewerCapability.SAVE);
    }
    return capabilities;
  }
}
