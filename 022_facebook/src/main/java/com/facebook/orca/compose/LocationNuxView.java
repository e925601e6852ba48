/*
 * Shows a dismissible location hint in the compose UI, hidden by default. Services are injected at
 * construction, and a themed context is built to resolve the layout. inflateContent does its setup
 * once and, only outside Neue mode, replaces the text with HTML built from two string resources.
 * Visibility follows the same pattern as the location-disabled hint: it is hidden at once and
 * shown after a 300 ms delay if it is still wanted.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.ContextUtils;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.prefs.counters.UiCounters;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * View class for NUX shown for location functionality in compose ui
 */
public class LocationNuxView extends CustomFrameLayout {

  private UiCounters uiCounters;
  private LocationNuxNubHelper nubHelper;
  /**
   * Read only once, inside the first inflateContent call, so a later change to the flag does not
   * affect text that is already inflated.
   */
  private Provider<Boolean> isNeueModeEnabled;

  private boolean nuxVisible;
  private Context themeContext;
  /**
   * Guards inflateContent so that inflation, nub hiding and listener setup happen once per view.
   */
  private boolean contentInflated;

  public LocationNuxView(Context context) {
    super(context);
    init();
  }

  public LocationNuxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public LocationNuxView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    inject(LocationNuxView.class, this);

    themeContext = ContextUtils.getThemedContext(getContext(), R.attr.locationNuxViewTheme, R.style.LocationNuxView);

    // Default this NUX to be hidden.
    setVisibility(View.GONE);

    // Clickable so that taps on the hint are consumed here rather than reaching the views
    // underneath.
    setClickable(true);
  }

  @Inject
  public final void injectServices(
      UiCounters uiCounters,
      LocationNuxNubHelper nubHelper,
      @IsNeueModeEnabled Provider<Boolean> isNeueModeEnabled) {
    this.uiCounters = uiCounters;
    this.nubHelper = nubHelper;
    this.isNeueModeEnabled = isNeueModeEnabled;
  }

  final void inflateContent() {
    // Make sure that we only perform the view inflations and other one-time
    // initialization once.
    if (!contentInflated) {
      contentInflated = true;

      setContentView(ContextUtils.resolveResourceId(themeContext, R.attr.locationNuxLayout, R.layout.orca_location_nux));

      // Hide the nub in the background of the inflated NUX.
      nubHelper.hideNub(getChildAt(0));

      // In Neue mode the text from the inflated layout is kept as it is.
      if (!isNeueModeEnabled.get()) {
        Resources resources = getResources();
        String nux1 = resources.getString(
            R.string.compose_location_nux1);
        String nux2 = resources.getString(
            R.string.compose_location_nux2);

        // Both parts are HTML-escaped before they go into the format, so a character such as & or
        // < in them displays literally after fromHtml instead of being read as markup.
        Spanned html = Html.fromHtml(resources.getString(R.string.compose_location_nux,
                TextUtils.htmlEncode(nux1), TextUtils.htmlEncode(nux2)));

        TextView nuxText = (TextView) getView(R.id.compose_location_nux_text);
        nuxText.setText(html);
      }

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
      // The runnable calls animateIn, which checks nuxVisible again, so a hide within the 300 ms
      // delay wins.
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
    // Uses a different counter key from the location-disabled hint.
    uiCounters.increment("dismissed_location_nux");
    setVisibility(GONE);
  }

  private static <T extends View> void inject(Class<T> clazz, T view) {
    injectWithContext(clazz, view, view.getContext());
  }

  private static void injectWithContext(Class clazz, Object instance, Context context) {
    // Looks up each service through the context's injector; the Neue flag arrives as a provider
    // and is not evaluated here.
    FbInjector injector = FbInjector.get(context);
    ((LocationNuxView) instance).injectServices(
        UiCounters.getInstance(injector),
        LocationNuxNubHelper.getInstance(injector),
        Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector));
  }

}
