/*
 * Menu listener that asks the row's dashboard fragment to invite friends to the row's bound event,
 * then reports the click as handled.
 */
package com.facebook.events.dashboard;

import android.view.MenuItem;

class EventsDashboardRowRsvpStatusView$2 implements MenuItem.OnMenuItemClickListener {
  final EventsDashboardRowRsvpStatusView rowView;

  EventsDashboardRowRsvpStatusView$2(EventsDashboardRowRsvpStatusView rowView) {
    this.rowView = rowView;
  }

  public boolean onMenuItemClick(MenuItem paramMenuItem) {
    this.rowView.fragment.inviteFriends(this.rowView.event);
    return true;
  }
}
