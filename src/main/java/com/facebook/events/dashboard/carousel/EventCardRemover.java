package com.facebook.events.dashboard.carousel;

import android.content.Context;

import com.facebook.events.model.Event;

/**
 * What removing an event card from a dashboard carousel does (hide the event, drop the
 * subscription behind it), and the text of the menu option that does it.
 */
public abstract class EventCardRemover {
  public abstract String getRemoveActionText(Context context, Event event);

  public abstract void removeEvent(Event event);
}
