/*
 * Menu listener for the delete item. It deletes through the row's injected delete action, which
 * bindModel has already bound to the event, and consumes the click.
 */
package com.facebook.events.dashboard;

import android.view.MenuItem;

import com.facebook.events.common.ActionMechanism;

class EventsDashboardRowRsvpStatusView$4 implements MenuItem.OnMenuItemClickListener {
  final EventsDashboardRowRsvpStatusView rowView;

  EventsDashboardRowRsvpStatusView$4(EventsDashboardRowRsvpStatusView rowView) {
    this.rowView = rowView;
  }

  public boolean onMenuItemClick(MenuItem paramMenuItem) {
    this.rowView.deleteActionItem.deleteEvent(ActionMechanism.DASHBOARD_ROW_GUEST_STATUS);
    return true;
  }
}
