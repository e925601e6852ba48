/*
 * Shows the viewer's RSVP status for one event as an icon in a dashboard row and acts on taps.
 * bindModel binds the injected RSVP, edit and delete actions to the event. It then picks
 * visibility, drawable and content description from the admin capability, guest status and saved
 * flag, and records them in a State snapshot. setOptimisticGuestStatus changes the icon without
 * touching that snapshot, so restoreState can put the last bound look back. A tap opens the
 * options popover for hosts or the RSVP action for guests; bindModel must have run with a fragment
 * first.
 */
package com.facebook.events.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventViewerCapability;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.permalink.actionbar.ActionItemDelete;
import com.facebook.events.permalink.actionbar.ActionItemEdit;
import com.facebook.events.permalink.actionbar.ActionItemRsvp;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuItem;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.FbInjector;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This view presents a current user's RSVP status for an Event in a single dashboard row.
 */
public class EventsDashboardRowRsvpStatusView extends ImageView {

  /**
   * These four are assigned by injectMembers from initView, so each is set before any constructor
   * returns.
   */
  @Inject ActionItemRsvp rsvpActionItem;
  @Inject ActionItemEdit editActionItem;
  @Inject ActionItemDelete deleteActionItem;
  @Inject EventsDashboardController dashboardController;

  /**
   * isAdmin and guestStatus are read by the click listener. guestStatus is also overwritten by
   * setOptimisticGuestStatus and restoreState.
   */
  boolean isAdmin;
  @Nullable GuestStatus guestStatus;

  Event event;

  /**
   * Stays null until bindModel receives a non-null fragment; the click listener throws while it is
   * null.
   */
  EventsDashboardFragment fragment;
  boolean inlineRsvpEnabled;

  public EventsDashboardRowRsvpStatusView(Context context) {
    super(context);
    initView();
  }

  public EventsDashboardRowRsvpStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public EventsDashboardRowRsvpStatusView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  /**
   * All three constructors end here, so injection and the click listener are in place however the
   * view is created.
   */
  private void initView() {
    inject(this);
    setOnClickListener(new EventsDashboardRowRsvpStatusView$1(this));
  }

  /**
   * @param event current Event
   * @param fragment an EventDashboardFragment instance
   */
  public final void bindModel(
      boolean enableDefaultRsvp,
      Event event,
      @Nullable EventsDashboardFragment fragment) {

    // Without a fragment the icon is hidden. Fields and state from any earlier bind are left
    // untouched.
    if (fragment == null) {
      setVisibility(View.GONE);
      return;
    }

    this.inlineRsvpEnabled = enableDefaultRsvp;
    this.event = event;
    this.fragment = fragment;

    // Each action is bound to the fragment's analytics params before a tap can reach it.
    this.rsvpActionItem.bind(event, fragment.getAnalyticsParams());
    this.editActionItem.bind(event, fragment.getAnalyticsParams());
    this.deleteActionItem.bind(event, fragment.getAnalyticsParams());
    // A fresh snapshot on each bind, so restoreState never brings back values from a previously
    // bound event.
    state = new EventsDashboardRowRsvpStatusView$State();
    guestStatus = event.getViewerGuestStatus();
    state.guestStatus = guestStatus;
    isAdmin = event.hasCapability(EventViewerCapability.ADMIN);
    boolean canViewerSaveInviter = event.isViewerSaved();
    // && binds tighter than ||, so the icon hides in the past filter whatever the status, or
    // whenever shouldShowRsvp rejects the combination. For example, a non-admin with status
    // INVITED is hidden when the saved flag is false, but is shown with the saved icon when it is
    // true.
    if (dashboardController != null && dashboardController.getFilterType() == DashboardFilterType.PAST ||
        !shouldShowRsvp(isAdmin, guestStatus, canViewerSaveInviter)) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
      // Only reached after shouldShowRsvp passed, so the helpers' exception branches cannot fire
      // from here. Those branches need a status outside GOING, MAYBE and NOT_GOING with the saved
      // flag false.
      int imageResource = getStatusImageResource(isAdmin, guestStatus, canViewerSaveInviter);
      setImageResource(imageResource);
      state.imageResource = imageResource;
      CharSequence contentDescription = getStatusContentDescription(
          isAdmin,
          guestStatus,
          canViewerSaveInviter);
      setContentDescription(contentDescription);
      state.contentDescription = contentDescription;
    }
    // Read after the branch, so the snapshot holds the GONE or VISIBLE that was actually applied.
    state.visibility = getVisibility();
  }

  /**
   * Admins always see the icon. Anyone else needs one of the three answered statuses or the saved
   * flag.
   */
  private static boolean shouldShowRsvp(
      boolean isAdmin,
      @Nullable GuestStatus guestStatus,
      boolean canViewerSaveInviter) {

    return isAdmin ||
      (guestStatus == GuestStatus.GOING) ||
      (guestStatus == GuestStatus.MAYBE) ||
      (guestStatus == GuestStatus.NOT_GOING) ||
      canViewerSaveInviter;
  }

  /**
   * Checked in order: admin, then the three answered statuses, then saved. A null status falls
   * through to the saved drawable even when the flag is false, so setOptimisticGuestStatus(null)
   * gets that drawable rather than an exception.
   */
  private static int getStatusImageResource(
      boolean isAdmin,
      @Nullable GuestStatus guestStatus,
      boolean canViewerSaveInviter) {

    if (isAdmin) {
      return R.drawable.dashboard_hosting;
    } else if (guestStatus != null) {
      switch (guestStatus) {
      case GOING:
        return R.drawable.dashboard_going;
      case MAYBE:
        return R.drawable.dashboard_maybe;
      case NOT_GOING:
        return R.drawable.dashboard_decline;
      // Any other non-null status, such as INVITED, throws IllegalArgumentException unless the
      // saved flag is set.
      default:
        if (canViewerSaveInviter) {
          return R.drawable.dashboard_saved;
        } else {
          throw new IllegalArgumentException("Non-supported guest status image: " + guestStatus);
        }
      }
    }
    return R.drawable.dashboard_saved;
  }

  /**
   * Follows the same case order as getStatusImageResource, so the description matches the
   * drawable. With the flag set, the default case leaves the switch and falls through to the saved
   * string.
   */
  private String getStatusContentDescription(
      boolean isAdmin,
      @Nullable GuestStatus status,
      boolean canViewerSaveInviter) {

    if (isAdmin) {
      return getResources().getString(R.string.events_dashboard_options_button_content_description_hosting);
    } else if (status != null) {
      switch (status) {
      case GOING:
        return getResources().getString(R.string.events_dashboard_options_button_content_description_going);
      case MAYBE:
        return getResources().getString(R.string.events_dashboard_options_button_content_description_maybe);
      case NOT_GOING:
        return getResources().getString(R.string.events_dashboard_options_button_content_description_not_going);
      default:
        if (!canViewerSaveInviter) {
          throw new IllegalArgumentException("Non-supported guest status content description: " + status);
        }
      }
    }
    return getResources().getString(R.string.events_dashboard_options_button_content_description_saved);
  }

  /**
   * A new popover is built on every tap. The invite item is added only when a fragment is bound;
   * edit and delete are always added. The click listener checks the fragment before calling this,
   * so on that path invite is included.
   */
  final void showOptionsMenu() {
    PopoverMenuWindow menuWindow = new PopoverMenuWindow(getContext());
    PopoverMenu menu = menuWindow.getMenu();

    if (fragment != null) {
      PopoverMenuItem inviteMenuItem = (PopoverMenuItem) menu.add(R.string.action_bar_invite);
      inviteMenuItem.setIcon(R.drawable.dashboard_mail);
      inviteMenuItem.setOnMenuItemClickListener(new EventsDashboardRowRsvpStatusView$2(this));
    }

    PopoverMenuItem editMenuItem = (PopoverMenuItem) menu.add(R.string.action_bar_edit);
    editMenuItem.setIcon(R.drawable.dashboard_edit);
    editMenuItem.setOnMenuItemClickListener(new EventsDashboardRowRsvpStatusView$3(this));

    PopoverMenuItem deleteMenuItem = (PopoverMenuItem) menu.add(R.string.action_bar_delete);
    deleteMenuItem.setIcon(R.drawable.dashboard_delete);
    deleteMenuItem.setOnMenuItemClickListener(new EventsDashboardRowRsvpStatusView$4(this));

    menuWindow.show(this);
  }

  /**
   * Changes only the live status, visibility and drawable, not the content description or the
   * snapshot, so restoreState returns to the last bound look. Because admin and saved are passed
   * as false, only GOING, MAYBE, NOT_GOING or null avoid an exception.
   */
  public void setOptimisticGuestStatus(GuestStatus status) {
    guestStatus = status;
    setVisibility(VISIBLE);
    setImageResource(getStatusImageResource(false, status, false));
  }

  /**
   * Initialised with the instance before any constructor body runs. Calling restoreState before
   * any bind therefore applies visibility 0, which is View.VISIBLE, and a null description.
   */
  private EventsDashboardRowRsvpStatusView$State state = new EventsDashboardRowRsvpStatusView$State();

  public final void restoreState() {
    setVisibility(state.visibility);
    // The restored status is what the click listener reads on the next tap.
    guestStatus = state.guestStatus;
    setImageResource(state.imageResource);
    setContentDescription(state.contentDescription);
  }

  private static <T extends View> void inject(T view) {
    injectMembers(view, view.getContext());
  }

  /**
   * The cast is unconditional; this is only reached through inject with this view.
   */
  private static void injectMembers(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);

    EventsDashboardRowRsvpStatusView rowView = (EventsDashboardRowRsvpStatusView) target;
    rowView.rsvpActionItem = ActionItemRsvp.getInstance(injector);
    rowView.editActionItem = ActionItemEdit.getInstance(injector);
    rowView.deleteActionItem = ActionItemDelete.getInstance(injector);
    rowView.dashboardController = EventsDashboardController.getInstance(injector);
  }
}
