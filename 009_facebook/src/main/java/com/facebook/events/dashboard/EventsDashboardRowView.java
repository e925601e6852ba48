/*
 * Builds one event row of the events dashboard: profile picture, title, relative time, location,
 * social context, the RSVP status icon, and for invited guests an inline RSVP bar inflated from a
 * stub when first needed. bind copies an Event into these child views and picks the
 * privacy-experiment wording. It also chooses analytics params from the argument, the fragment or
 * a default. bind may be called again on the same view and returns early while an inline RSVP
 * animation runs for the same event. Taps open the event permalink in a form that depends on event
 * type and screen size.
 */
package com.facebook.events.dashboard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.events.common.ScreenType;
import com.facebook.events.connectionqe.EventsPrivacyExperimentController;
import com.facebook.events.connectionqe.EventsPrivacySplitExperiment$Wording;
import com.facebook.events.dateformatter.EventsDashboardTimeFormatUtil;
import com.facebook.events.dateformatter.EventsDashboardTimeFormatUtil$CalendarBucket;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventType;
import com.facebook.events.model.EventViewerCapability;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.events.permalink.EventPermalinkController$EventPermalinkControllerListener;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.base.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class EventsDashboardRowView
    extends CustomLinearLayout
    implements View.OnClickListener {

  /**
   * These five are assigned by injectMembers when initViews runs.
   */
  @Inject EventPermalinkController permalinkController;
  @Inject EventsDashboardTimeFormatUtil timeFormatUtil;
  @Inject EventsDashboardController dashboardController;
  @Inject InlineRsvpActionControllerProvider inlineRsvpActionProvider;
  @Inject EventsPrivacyExperimentController privacyExperimentController;

  private ImageBlockLayout mainContentLayout;
  private EventProfilePictureView profilePictureView;
  private FbTextView titleTextView;
  private FbTextView timeTextView;
  private FbTextView locationTextView;
  private EventsDashboardRowSocialContextView socialContextView;
  /**
   * Null until the first bind for an invited guest. After that it is kept for every later bind,
   * which passes it the current show flag.
   */
  @Nullable private EventsDashboardRowInlineRsvpView inlineRsvpView;
  private EventsDashboardRowRsvpStatusView rsvpStatusView;
  private Event event;

  /**
   * Created in bindInlineRsvp together with inlineRsvpView, so both are null or both are set.
   */
  @Nullable
  private InlineRsvpActionController inlineRsvpController;
  private boolean privacyExperimentEnabled;
  private EventPermalinkController$EventPermalinkControllerListener permalinkListener;
  /**
   * Chosen on each bind; onClick reads its actionRef.
   */
  private EventAnalyticsParams analyticsParams;
  private int borderTop;
  private FragmentManager fragmentManager;

  public EventsDashboardRowView(Context context) {
    super(context);
    initViews();
  }

  private void initViews() {
    inject(this);
    setContentView(R.layout.events_dashboard_row_view);
    setOrientation(LinearLayout.VERTICAL);
    setBackgroundResource(R.drawable.tappable_white_background);
    mainContentLayout = (ImageBlockLayout) getView(R.id.event_dashboard_row_main_content);
    profilePictureView = (EventProfilePictureView) getView(R.id.event_profile_picture_view);
    titleTextView = (FbTextView) getView(R.id.event_title_text_view);
    timeTextView = (FbTextView) getView(R.id.event_time_text_view);
    locationTextView = (FbTextView) getView(R.id.event_location_text_view);
    socialContextView = (EventsDashboardRowSocialContextView) getView(R.id.event_dashboard_row_social_context_text_view);
    rsvpStatusView = (EventsDashboardRowRsvpStatusView) getView(R.id.event_dashboard_row_rsvp_status_view);
    // Records the main content's top border at creation, before resetContentPadding can clear it.
    borderTop = mainContentLayout.getBorderTop();
  }

  /**
   * A ViewStub can be inflated only once, so this must run at most once per view; the null check
   * in bind ensures that. The controller receives the row, the inline bar and the status icon, and
   * is then installed as the bar's RSVP listener.
   */
  private void bindInlineRsvp() {
    inlineRsvpView = (EventsDashboardRowInlineRsvpView) ((ViewStub) getView(R.id.event_dashboard_row_inline_rsvp_view_stub)).inflate();
    inlineRsvpController = inlineRsvpActionProvider.get(this, inlineRsvpView, rsvpStatusView);
    inlineRsvpView.setRsvpActionListener(inlineRsvpController);
  }

  /**
   * model must be non-null; f may be null. Click handling is set first, so the row stays tappable
   * even on the early-return path below.
   */
  public final void bind(
      @Nonnull Event model,
      EventsDashboardFragment f,
      EventAnalyticsParams eventAnalyticsParams,
      boolean isSelected) {

    setOnClickListener(this);
    setFocusable(true);
    setClickable(true);

    // If we've got an inline rsvp animation going on, don't interrupt it unless
    // we're re-binding to a different event
    if (inlineRsvpController != null &&
        inlineRsvpController.isAnimating() &&
        this.event != null &&
        Objects.equal(this.event.getId(), model.getId())) {
      return;
    }

    // Only large screens use the activated highlight, and only for a selected row in landscape. On
    // other screens the activated state is not touched.
    if (ScreenType.getScreenType(getContext()).equals(ScreenType.LARGE)) {
      setActivatedState(isSelected &&
          getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }
    // An animation for a different event, or one that is not running, is cancelled before the
    // row's event is replaced.
    if (inlineRsvpController != null) {
      inlineRsvpController.cancelAnimation();
    }
    this.event = model;

    // Quick invites use the experiment's wording; all other events use the control wording. The
    // wording goes to both the inline bar and the social context.
    boolean isQuickInvite = Event.isQuickInvite(model);
    privacyExperimentEnabled = privacyExperimentController.isEnabled();
    EventsPrivacySplitExperiment$Wording wording;
    if (isQuickInvite) {
      wording = privacyExperimentController.getWording();
    } else {
      wording = EventsPrivacySplitExperiment$Wording.CONTROL;
    }

    // For example, a non-admin viewer whose status is INVITED, outside the past filter, gets the
    // bar inflated and shown. The same viewer with status GOING passes false here, and nothing is
    // inflated if the stub is still unused.
    final boolean showInlineRsvp = isInvitedGuest(model);
    if (showInlineRsvp && inlineRsvpView == null) {
      bindInlineRsvp();
    }
    if (inlineRsvpView != null) {
      inlineRsvpView.bindModel(
          model,
          showInlineRsvp,
          privacyExperimentEnabled,
          wording);
    }

    // With the experiment on, quick-invite rows hide the status icon. Otherwise the icon binds
    // with the experiment flag as its inline-RSVP setting.
    if (privacyExperimentEnabled && isQuickInvite) {
      rsvpStatusView.setVisibility(GONE);
    } else {
      rsvpStatusView.bindModel(privacyExperimentEnabled, model, f);
    }
    profilePictureView.bindModel(event);
    titleTextView.setText(this.event.getTitle());
    // The relative time string comes from the all-day flag and the start and end dates.
    timeTextView.setText(
        timeFormatUtil.formatRelativeTime(this.event.isAllDay(), this.event.getStartDate(), this.event.getEndDate()));
    updateDateColor();
    socialContextView.bindModel(model, wording);

    // Visibility is reset first because an earlier bind may have hidden the line. The text falls
    // back from the location name to the address, and when both are empty the line is hidden.
    locationTextView.setVisibility(VISIBLE);
    if (!StringUtil.isEmpty((CharSequence) model.getLocationName())) {
      locationTextView.setText(model.getLocationName());
    } else if (!StringUtil.isEmpty((CharSequence) model.getLocationAddress())) {
      locationTextView.setText(model.getLocationAddress());
    } else {
      locationTextView.setVisibility(GONE);
    }

    // Clears any top border on the main content on every bind.
    resetContentPadding(false);

    // Use the passed in EventAnalyticsParams. If nothing's specified, default to the params of the
    // fragment, or the default params without a fragment.
    if (eventAnalyticsParams == null) {
      // An explicit argument wins. Otherwise the fragment's params are used, or DEFAULT when there
      // is no fragment.
      analyticsParams = (f != null) ? f.getAnalyticsParams() : EventAnalyticsParams.DEFAULT;
    } else {
      analyticsParams = eventAnalyticsParams;
    }

    // The inline controller picks up the params chosen for this bind.
    if (inlineRsvpController != null) {
      inlineRsvpController.setAnalyticsParams(analyticsParams);
    }
    // With a null fragment, the fragment manager from an earlier bind is kept.
    if (f != null) {
      fragmentManager = f.getHostFragmentManager();
    }
  }

  /**
   * True only outside the past filter (or when no controller was injected), for a non-admin, whose
   * status is exactly INVITED. A null status gives false.
   */
  private boolean isInvitedGuest(Event model) {
    return (dashboardController == null || dashboardController.getFilterType() != DashboardFilterType.PAST) &&
        !model.hasCapability(EventViewerCapability.ADMIN) &&
        (model.getViewerGuestStatus() != null && model.getViewerGuestStatus() == GuestStatus.INVITED);
  }

  /**
   * Registered only by bind, so event and analyticsParams are set when this runs. Quick invites
   * open by id alone. Large screens also pass the listener and fragment manager. Everything else
   * opens with the event and its action ref.
   */
  @Override
  public void onClick(View view) {
    if (event.getEventType() == EventType.QUICK_INVITE) {
      permalinkController.openPermalink(getContext(), event.getId());
    } else if (ScreenType.getScreenType(getContext()).equals(ScreenType.LARGE)) {
      permalinkController.openPermalink(
          getContext(),
          event,
          analyticsParams.actionRef,
          permalinkListener,
          fragmentManager);
    } else {
      permalinkController.openPermalink(getContext(), event, analyticsParams.actionRef);
    }
  }

  /**
   * Time text starts in the light color. It turns accent blue when the start time falls in the
   * PAST, YESTERDAY or TODAY bucket, except in the past filter, where the early return keeps it
   * light.
   */
  @SuppressLint("BadMethodUse-java.lang.System.currentTimeMillis")
  private void updateDateColor() {
    timeTextView.setTextColor(getContext().getResources().getColor(R.color.fbui_text_light));

    if (dashboardController != null &&
        dashboardController.getFilterType() == DashboardFilterType.PAST) {
      return;
    }

    long currentTimeMs = System.currentTimeMillis();
    EventsDashboardTimeFormatUtil$CalendarBucket calendarBucket =
        timeFormatUtil.getCalendarBucket(event.getStartTimeMillis(), currentTimeMs);
    if (calendarBucket == EventsDashboardTimeFormatUtil$CalendarBucket.PAST ||
        calendarBucket == EventsDashboardTimeFormatUtil$CalendarBucket.YESTERDAY ||
        calendarBucket == EventsDashboardTimeFormatUtil$CalendarBucket.TODAY) {
      timeTextView.setTextColor(getContext().getResources().getColor(R.color.fbui_accent_blue));
    }
  }

  /**
   * setBorder runs only when a positive top border is present.
   */
  private void resetContentPadding(boolean showInlineRsvp) {
    boolean initialPaddingReset = mainContentLayout.getBorderTop() > 0;

    // Clear the border of the main content if one is set.
    if (initialPaddingReset) {
      mainContentLayout.setBorder(0, 0, 0, 0);
    }
  }

  /**
   * The listener is used only by onClick on large screens.
   */
  public void setEventPermalinkControllerListener(
      EventPermalinkController$EventPermalinkControllerListener listener) {
    permalinkListener = listener;
  }

  /**
   * setActivated needs API level 11.
   */
  @TargetApi(11)
  private void setActivatedState(boolean isSelected) {
    setActivated(isSelected);
  }

  /**
   * Updates social context text for this row if the event id matches the one being
   * rendered by this View.
   *
   * @param eventId   id of the updated event
   * @param newText   the new text for the social context of the event
   *
   * @return  the old social context text that this View was displaying
   */
  public final CharSequence updateSocialContext(String eventId, CharSequence newText) {
    // The old text is returned in every case, including when no event is bound or the id differs
    // and nothing changes.
    CharSequence oldText = socialContextView.getText();
    if (event != null) {
      if (Objects.equal(eventId, event.getId())) {
        socialContextView.setText(newText);
      }
    }
    return oldText;
  }

  private static <T extends View> void inject(T view) {
    injectMembers(view, view.getContext());
  }

  /**
   * The inline RSVP provider is fetched as an on-demand assisted provider and cast through Object;
   * the others come from their getInstance methods.
   */
  private static void injectMembers(Object target, Context context) {
    InjectorLike injector = FbInjector.get(context);

    EventsDashboardRowView myView = (EventsDashboardRowView) target;
    myView.permalinkController = EventPermalinkController.getInstance(injector);
    myView.timeFormatUtil = EventsDashboardTimeFormatUtil.getInstance(injector);
    myView.dashboardController = EventsDashboardController.getInstance(injector);
    myView.inlineRsvpActionProvider = (InlineRsvpActionControllerProvider) (Object)
        injector.getOnDemandAssistedProviderForStaticDi(InlineRsvpActionControllerProvider.class);
    myView.privacyExperimentController = EventsPrivacyExperimentController.getInstance(injector);
  }
}
