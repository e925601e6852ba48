package com.facebook.adinterfaces.events;

import com.facebook.adinterfaces.events.external.AdInterfacesEvent;

/**
 * Asks the ad screen to show its error dialog.
 */
public class AdInterfacesEvents$ErrorDialogEvent extends AdInterfacesEvent {
}
