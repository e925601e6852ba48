/*
 * Handles taps on the RSVP status icon of a dashboard row, using state that the row's bindModel
 * stored. Hosts get the options popover. Everyone else goes to the RSVP action with their current
 * guest status, or null when none is set, tagged with the dashboard-row mechanism.
 */
package com.facebook.events.dashboard;

import android.view.View;

import com.facebook.events.common.ActionMechanism;

class EventsDashboardRowRsvpStatusView$1 implements View.OnClickListener {
  final EventsDashboardRowRsvpStatusView rowView;

  EventsDashboardRowRsvpStatusView$1(EventsDashboardRowRsvpStatusView rowView) {
    this.rowView = rowView;
  }

  public void onClick(View arg0) {
    // bindModel sets the fragment only when it is given a non-null one, so a tap before a
    // successful bind fails here.
    if (this.rowView.fragment == null) {
      throw new IllegalStateException(
          "EventDashboardFragment is not set, use bindModel() before");
    }
    if (this.rowView.isAdmin) {
      this.rowView.showOptionsMenu();
    } else if (this.rowView.guestStatus != null) {
      this.rowView.fragment.getAnalyticsParams();
      this.rowView.rsvpActionItem.onRsvpClicked(
          this.rowView.inlineRsvpEnabled,
          this.rowView.guestStatus,
          this.rowView,
          this.rowView,
          ActionMechanism.DASHBOARD_ROW_GUEST_STATUS,
          true);
    } else {
      this.rowView.fragment.getAnalyticsParams();
      this.rowView.rsvpActionItem.onRsvpClicked(
          this.rowView.inlineRsvpEnabled,
          null,
          this.rowView,
          this.rowView,
          ActionMechanism.DASHBOARD_ROW_GUEST_STATUS,
          true);
    }
  }
}
