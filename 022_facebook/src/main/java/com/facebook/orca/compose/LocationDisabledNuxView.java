/*
 * Shows a dismissible hint, hidden by default, that location is disabled, with an inline link that
 * opens the location settings screen. Construction injects the counters, the intent builder and
 * the nub helper, then builds a themed context that inflateContent later uses to resolve the
 * layout and the instruction text. The close button and the link only respond after inflateContent
 * has run, and it does its work just once. setNuxVisible hides the view at once but shows it only
 * after a 300 ms delay through animateIn, which checks the flag again.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.ContextUtils;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.messages.ipc.MessagingIntentUris;
import com.facebook.orca.intents.OrcaMessagingIntentUris;
import com.facebook.prefs.counters.UiCounters;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.text.CustomUrlLikeSpan;

import javax.inject.Inject;

/**
 * View for the nux shown when location is disabled, with a link to the location settings.
 */
public class LocationDisabledNuxView extends CustomFrameLayout {

  private UiCounters uiCounters;
  private MessagingIntentUris messagingIntentUris;
  private LocationNuxNubHelper nubHelper;

  /**
   * Themed wrapper around the view's context, used only to resolve the layout and text resource
   * attributes.
   */
  private Context themeContext;
  /**
   * Set on the first inflateContent call so that later calls skip all inflation and listener
   * setup.
   */
  private boolean contentInflated;
  /**
   * Last value passed to setNuxVisible; animateIn reads it when the delayed show fires.
   */
  private boolean nuxVisible;

  public LocationDisabledNuxView(Context context) {
    super(context);
    init();
  }

  public LocationDisabledNuxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public LocationDisabledNuxView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Runs first so uiCounters, messagingIntentUris and nubHelper are set before any other method
    // can use them.
    inject(LocationDisabledNuxView.class, this);

    themeContext =
        ContextUtils.getThemedContext(getContext(), R.attr.locationNuxViewTheme, R.style.LocationNuxView);

    // Default this NUX to be hidden.
    setVisibility(View.GONE);

    // A clickable frame consumes touches, so taps on the hint do not fall through to the views
    // behind it.
    setClickable(true);
  }

  @Inject
  public final void injectServices(
      UiCounters uiCounters,
      MessagingIntentUris messagingIntentUris,
      LocationNuxNubHelper nubHelper) {
    this.uiCounters = uiCounters;
    this.messagingIntentUris = messagingIntentUris;
    this.nubHelper = nubHelper;
  }

  final void inflateContent() {
    // Make sure that we only perform the view inflations and other one-time
    // initialization once.
    if (!contentInflated) {
      contentInflated = true;

      setContentView(ContextUtils.resolveResourceId(
          themeContext, R.attr.locationDisabledNuxLayout, R.layout.orca_location_disabled_nux));

      // Hide the nub in the background of the inflated NUX.
      nubHelper.hideNub(getChildAt(0));

      TextView instructionsTextView =
          (TextView) getView(R.id.compose_location_nux_instructions);

      // Without LinkMovementMethod the TextView does not pass taps to its spans, so the link would
      // not react.
      instructionsTextView.setMovementMethod(LinkMovementMethod.getInstance());

      CustomUrlLikeSpan linkSpan = new CustomUrlLikeSpan();

      linkSpan.setOnUrlClickHandler(new LocationDisabledNuxView$1(this));

      Resources resources = getResources();

      StyledStringBuilder ssb = new StyledStringBuilder(getResources());

      String instructionsFormat = resources.getString(ContextUtils.resolveResourceId(themeContext, R.attr.locationDisabledNuxText, R.string.compose_location_disabled_nux_text));
      ssb.append(instructionsFormat);
      // Swaps the [[link]] token in the resolved format for the link string, with linkSpan
      // covering just that text; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
      // outside the span.
      ssb.replaceToken(
          "[[link]]", resources.getString(R.string.compose_location_disabled_nux_link), linkSpan,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      instructionsTextView.setText(ssb.build());

      ImageButton closeButton = (ImageButton) getView(R.id.compose_location_nux_close_button);
      closeButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });
    }
  }

  void setNuxVisible(boolean visible) {
    nuxVisible = visible;

    if (!nuxVisible) {
      setVisibility(GONE);
    } else {
      // Example: setNuxVisible(true) and then setNuxVisible(false) 100 ms later hides the view,
      // and when the runnable fires at 300 ms animateIn sees nuxVisible false and leaves the view
      // GONE.
      postDelayed(new Runnable() {

        @Override
        public void run() {
          animateIn();
        }
      }, 300);
    }
  }

  final void animateIn() {
    if (nuxVisible) {
      setVisibility(VISIBLE);

      setAnimation(AnimationUtils.loadAnimation(getContext(),
          R.anim.thread_location_nux_show));
    }
  }

  final void dismiss() {
    // Records the dismissal under its own counter key, separate from the other location NUX.
    uiCounters.increment("dismissed_location_disabled_nux");
    setVisibility(GONE);
  }

  final void openLocationSettings() {
    Context context = getContext();
    context.startActivity(messagingIntentUris.createLocationSettingsIntent(context));
  }

  private static <T extends View> void inject(Class<T> clazz, T view) {
    injectWithContext(clazz, view, view.getContext());
  }

  private static void injectWithContext(Class clazz, Object instance, Context context) {
    // Resolves the injector from the view's context and passes each looked-up service to
    // injectServices; the instance is cast to this view type.
    FbInjector injector = FbInjector.get(context);
    ((LocationDisabledNuxView) instance).injectServices(
        UiCounters.getInstance(injector),
        (MessagingIntentUris) OrcaMessagingIntentUris.getInstance(injector),
        LocationNuxNubHelper.getInstance(injector));
  }

}
