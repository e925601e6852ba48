package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEvent;

/**
 * The ad's duration (in days) was changed by the user.
 */
public class AdInterfacesEvents$DurationChangeEvent extends AdInterfacesEvent {
  private final int duration;

  public AdInterfacesEvents$DurationChangeEvent(int duration) {
    this.duration = duration;
  }

  public int getDuration() {
    return duration;
  }
}
