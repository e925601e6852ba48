/*
 * Holds a group thread and an optional delete listener for the favorites list. getThread supplies
 * the thread that the group item view binds, and deleteGroup does nothing when no listener is set.
 */
package com.facebook.orca.contacts.favorites;

import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.messaging.model.threads.ThreadSummary;

public class FavoriteGroupRow implements ContactPickerRow {

  private ThreadSummary thread;
  private DeleteGroupOnClickListener deleteListener;

  public final ThreadSummary getThread() {
    return thread;
  }

  public final void deleteGroup() {
    if (deleteListener != null) {
      // Only reads the listener and thread; no callback is made.
      DeleteGroupOnClickListener listener = deleteListener;
      ThreadSummary groupThread = thread;
    }
  }
}
