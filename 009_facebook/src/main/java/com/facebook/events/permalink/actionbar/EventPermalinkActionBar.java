/*
 * A frame layout that hosts the event permalink action bar, a relationship bar chosen by the
 * viewer's invite status, a lazily inflated overlay that blocks the action bar while it is
 * disabled or updating, and a one-time tooltip about seen state. bind pushes the event into the
 * action bar, decides whether the tooltip is wanted, and creates, swaps or hides the relationship
 * bar. Attaching to a window shows the tooltip when both the tracker and bind allow it, and
 * detaching marks it seen. The tip tracker is set during construction, before the layout is
 * inflated.
 */
package com.facebook.events.permalink.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventViewerCapability;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.permalink.relationshipbar.AbstractRelationshipBar;
import com.facebook.events.permalink.relationshipbar.DeclinedEventRelationshipBar;
import com.facebook.events.permalink.relationshipbar.PrivateEventRelationshipBar;
import com.facebook.events.permalink.relationshipbar.PublicEventRelationshipBar;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * This represents the action bar component in the events permalink.  It encapsulates the
 * action bar and the invitation response section.
 */
public class EventPermalinkActionBar extends CustomFrameLayout {

  /**
   * Set by injectMembers from the constructor.
   */
  @Inject
  TipSeenTracker tipSeenTracker;

  /**
   * Key under which the tracker records the seen-state tip; it is reapplied on each attach.
   */
  private final PrefKey eventSeenStatePrefKey = SharedPrefKeys.ROOT.extend("events/").extend("event_seen_state_pref_key");
  /**
   * Set by bind and read only in onAttachedToWindow, so bind must run before the view is attached
   * for the tip to appear on that attach.
   */
  private boolean showSeenStateNux;
  /**
   * Non-null only from an attach that showed the tip until the next detach, which uses it to
   * decide whether to mark the tip seen.
   */
  private Tooltip seenStateTooltip;

  private EventsActionBar actionBar;
  private LinearLayout relationshipContainer;
  private AbstractRelationshipBar relationshipBar;
  private ViewGroup disabledActionBar;

  public EventPermalinkActionBar(Context context) {
    super(context);
    initViews();
  }

  private void initViews() {
    EventPermalinkActionBar.inject(this);

    setContentView(R.layout.event_permalink_action_bar);
    relationshipContainer =
      (LinearLayout) getView(R.id.event_permalink_action_bar_container);
    actionBar =
      (EventsActionBar) getView(R.id.event_permalink_action_bar);
  }

  private void inflateDisabledActionBar() {
    // Attaches the overlay to this frame layout after the content, so it is drawn above the action
    // bar.
    LayoutInflater.from(getContext())
        .inflate(R.layout.event_permalink_disable_action_bar_layout, this, true);
    disabledActionBar = (ViewGroup) getView(R.id.event_permalink_disable_action_bar_view);
    // A click listener makes the overlay clickable, so taps on it do not fall through to the
    // buttons below.
    disabledActionBar.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Consumes clicks.
        }
      });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    tipSeenTracker.reset();
    tipSeenTracker.setPrefKey(eventSeenStatePrefKey);
    // Both checks are needed: the tracker decides whether the tip is still due, and
    // showSeenStateNux limits it to invited viewers whose seen state is known.
    if (tipSeenTracker.shouldShow() && showSeenStateNux) {
      seenStateTooltip = new Tooltip(getContext());
      seenStateTooltip.setText(getResources().getString(R.string.seen_state_nux_message));
      seenStateTooltip.setPosition(PopoverWindow.Position.BELOW);
      seenStateTooltip.setAutoHideDelay(-1);
      seenStateTooltip.show(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Marks the tip seen only when it was actually shown during this attachment.
    if (seenStateTooltip != null) {
      tipSeenTracker.markSeen();
      seenStateTooltip = null;
    }
  }

  /**
   * Binds the event to the action bar and the relevant relationship bar section.
   */
  public final void bind(
      boolean shouldShowViewer,
      Event event,
      @Nonnull EventAnalyticsParams eventAnalyticsParams,
      ActionItemPost actionItemPost,
      ActionItemInvite actionItemInvite) {
    showSeenStateNux = !event.getViewerCapabilities().contains(EventViewerCapability.UNKNOWN_SEEN_STATE) &&
        event.getViewerGuestStatus() == GuestStatus.INVITED;

    actionBar.bind(shouldShowViewer, event, eventAnalyticsParams, actionItemPost, actionItemInvite);
    updateRelationshipBar(shouldShowViewer, event, eventAnalyticsParams);

    // A fresh bind clears any overlay left by setUpdating; the overlay stays inflated for reuse.
    if (disabledActionBar != null) {
      disabledActionBar.setVisibility(View.GONE);
    }
  }

  private void updateRelationshipBar(
      boolean shouldShowViewer, Event event, EventAnalyticsParams eventAnalyticsParams) {
    // A null type, from shouldShowViewer being false or from getRelationshipBarType, hides any
    // existing bar instead of removing it.
    EventRelationshipBarType type =
        shouldShowViewer ? getRelationshipBarType(event) : null;

    if (type != null) {
      // Drops a bar of the wrong kind first, so the null check below creates one that matches. For
      // example, a private invited bar followed by a declined event is replaced by a declined bar.
      removeMismatchedRelationshipBar(type);
      if (relationshipBar == null) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
        relationshipBar = createRelationshipBar(type);
        relationshipContainer.addView(relationshipBar, layoutParams);
      }
      relationshipBar.setVisibility(View.VISIBLE);
      relationshipBar.bind(event, eventAnalyticsParams);
    } else if (relationshipBar != null) {
      relationshipBar.setVisibility(View.GONE);
    }
  }

  private void removeMismatchedRelationshipBar(EventRelationshipBarType type) {
    if (!isMatchingRelationshipBar(type)) {
      relationshipContainer.removeView(relationshipBar);
      relationshipBar = null;
    }
  }

  /**
   * If the event should have a corresponding AbstractRelationshipBar, the type of that bar is returned.
   * Otherwise this returns null.
   */
  private static EventRelationshipBarType getRelationshipBarType(Event event) {
    EventRelationshipBarType type = null;
    GuestStatus guestStatus = event.getViewerGuestStatus();

    // Invited viewers get the public or private variant. A viewer who is not going gets the
    // declined bar only when the event has an inviter, and every other status yields null.
    if (guestStatus == GuestStatus.INVITED) {
      type = Event.isPublic(event) ? EventRelationshipBarType.PUBLIC_INVITED : EventRelationshipBarType.PRIVATE_INVITED;
    } else if (event.getInviter() != null && guestStatus == GuestStatus.NOT_GOING) {
      type = EventRelationshipBarType.INVITE_DECLINED;
    }
    return type;
  }

  private AbstractRelationshipBar createRelationshipBar(EventRelationshipBarType type) {
    switch (type) {
      case PRIVATE_INVITED: return new PrivateEventRelationshipBar(getContext());
      case PUBLIC_INVITED: return new PublicEventRelationshipBar(getContext());
      case INVITE_DECLINED: return new DeclinedEventRelationshipBar(getContext());
      // Reached only for enum values beyond the three bar types; getRelationshipBarType never
      // returns such a value.
      default: throw new IllegalArgumentException(type + " unexpected");
    }
  }

  private boolean isMatchingRelationshipBar(EventRelationshipBarType type) {
    // With no bar there is nothing to replace, so this reports a match and
    // removeMismatchedRelationshipBar leaves the state alone.
    if (relationshipBar == null) {
      return true;
    }
    switch (type) {
      case PRIVATE_INVITED: return relationshipBar instanceof PrivateEventRelationshipBar;
      case PUBLIC_INVITED: return relationshipBar instanceof PublicEventRelationshipBar;
      case INVITE_DECLINED: return relationshipBar instanceof DeclinedEventRelationshipBar;
    }
    return false;
  }

  /**
   * Shows the "disabled" overlay over the action bar, inflating it on first use.  The progress
   * bar and the updating text are shown only when isUpdating is true.
   */
  public final void setUpdating(boolean isUpdating) {
    if (disabledActionBar == null) {
      inflateDisabledActionBar();
    }

    // The overlay is shown even when isUpdating is false; that flag only toggles the progress bar
    // and text. hideDisabledActionBar or bind must be called to clear the overlay.
    disabledActionBar.setVisibility(View.VISIBLE);
    View progressBar =
        disabledActionBar.findViewById(R.id.event_permalink_disable_action_bar_progress_bar);
    View updatingText =
        disabledActionBar.findViewById(R.id.event_permalink_disable_action_bar_updating_text);

    if (isUpdating) {
      progressBar.setVisibility(View.VISIBLE);
      updatingText.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
      updatingText.setVisibility(View.GONE);
    }
  }

  public final void hideDisabledActionBar() {
    if (disabledActionBar != null) {
      disabledActionBar.setVisibility(View.GONE);
    }
  }

  /**
   * Goes through injectMembers, which casts its argument, so it works only for
   * EventPermalinkActionBar instances.
   */
  private static <T extends View> void inject(T v) {
    injectMembers(v, v.getContext());
  }

  private static void injectMembers(Object v, Context context) {
    FbInjector injector = FbInjector.get(context);
    EventPermalinkActionBar eventPermalinkActionBar = (EventPermalinkActionBar) v;
    eventPermalinkActionBar.tipSeenTracker = TipSeenTracker.getInstance(injector);
  }
}
