package com.facebook.contacts.picker;

import com.facebook.messaging.model.threads.ThreadSummary;

import javax.annotation.Nullable;

/**
 * A row of a contact picker list that shows one group thread: the thread, whether its presence
 * icon shows and whether someone in it is online, whether it can be picked (and is), and the
 * handler of its menu, if it has one.
 */
public class ContactPickerGroupRow implements ContactPickerRow {
  private final ThreadSummary threadSummary;
  private final boolean showPresenceIcon;
  private final boolean online;
  private final boolean pickable;
  private final boolean picked;
  @Nullable private final ContactPickerGroupRow$GroupMenuHandler groupMenuHandler;

  public ContactPickerGroupRow(
      ThreadSummary threadSummary,
      boolean showPresenceIcon,
      boolean online,
      boolean pickable,
      boolean picked,
      @Nullable ContactPickerGroupRow$GroupMenuHandler groupMenuHandler) {
    this.threadSummary = threadSummary;
    this.showPresenceIcon = showPresenceIcon;
    this.online = online;
    this.pickable = pickable;
    this.picked = picked;
    this.groupMenuHandler = groupMenuHandler;
  }

  public ThreadSummary getThreadSummary() {
    return threadSummary;
  }

  public boolean shouldShowPresenceIcon() {
    return showPresenceIcon;
  }

  public boolean isOnline() {
    return online;
  }

  public boolean isPickable() {
    return pickable;
  }

  public boolean isPicked() {
    return picked;
  }

  @Nullable
  public ContactPickerGroupRow$GroupMenuHandler getGroupMenuHandler() {
    return groupMenuHandler;
  }
}
