/*
 * Menu listener for the edit item. It starts editing through the row's injected edit action,
 * tagged with the dashboard-row mechanism, and consumes the click by returning true.
 */
package com.facebook.events.dashboard;

import android.view.MenuItem;

import com.facebook.events.common.ActionMechanism;

class EventsDashboardRowRsvpStatusView$3 implements MenuItem.OnMenuItemClickListener {
  final EventsDashboardRowRsvpStatusView rowView;

  EventsDashboardRowRsvpStatusView$3(EventsDashboardRowRsvpStatusView rowView) {
    this.rowView = rowView;
  }

  public boolean onMenuItemClick(MenuItem paramMenuItem) {
    this.rowView.editActionItem.editEvent(ActionMechanism.DASHBOARD_ROW_GUEST_STATUS);
    return true;
  }
}
