package com.facebook.adinterfaces.events;

import android.content.Intent;

import com.facebook.adinterfaces.events.external.AdInterfacesEvent;

/**
 * Event to perform an action associated with a given intent, or
 * do something when said intent has returned
 */
public class AdInterfacesEvents$IntentEvent extends AdInterfacesEvent {

  Intent intent;
  /**
   * Boxed, but always assigned from an int, so it is never null after construction.
   */
  Integer requestCode;
  /**
   * Defaults to true. Only the three-argument constructor can disable the event.
   */
  boolean enabled = true;

  public AdInterfacesEvents$IntentEvent(Intent intent, int requestCode) {
    this.intent = intent;
    this.requestCode = requestCode;
  }

  public AdInterfacesEvents$IntentEvent(Intent intent, int requestCode, boolean enabled) {
    this(intent, requestCode);
    this.enabled = enabled;
  }

  public final Intent getIntent() {
    return intent;
  }

  public final Integer getRequestCode() {
    return requestCode;
  }

  public final boolean isEnabled() {
    return enabled;
  }
}
