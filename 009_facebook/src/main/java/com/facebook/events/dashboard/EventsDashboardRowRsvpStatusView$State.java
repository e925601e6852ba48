/*
 * Snapshot of the icon's last bound appearance, which restoreState reapplies.
 */
package com.facebook.events.dashboard;

import com.facebook.events.model.GuestStatus;

class EventsDashboardRowRsvpStatusView$State {
  int visibility;
  int imageResource;
  CharSequence contentDescription;
  GuestStatus guestStatus;
}
