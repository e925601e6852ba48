package com.facebook.adinterfaces.events;

import android.content.Intent;

/**
 * Receives the result of an activity started for an {@link AdInterfacesEvents$IntentEvent},
 * registered on the {@link AdInterfacesEventBus} under the event's request code.
 */
public interface AdInterfacesEvents$IntentEvent$IntentHandler {
  void handleResult(int resultCode, Intent data);
}
