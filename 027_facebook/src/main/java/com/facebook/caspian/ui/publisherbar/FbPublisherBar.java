/*
 * A single segmented row of publisher buttons, built from a list of specs, with a themed divider
 * between segments. addButtons inflates one text-and-icon view per spec and records it in a map
 * keyed by that spec; setButtonClickListener and getButton look buttons up through that map.
 * Because of this, a configuration must be applied before listeners are set, and a new
 * configuration drops the earlier buttons along with their listeners.
 */
package com.facebook.caspian.ui.publisherbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.R;
import com.facebook.caspian.abtest.CaspianExperimentConfiguration;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.fbui.widget.text.ImageWithTextView;
import com.facebook.inject.FbInjector;
import com.facebook.widget.animatablebar.ScrollAwayBarOverListViewController;
import com.facebook.widget.text.CustomFontHelper;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A segmented bar which contains publisher buttons spanning lengthwise.
 */
public class FbPublisherBar extends SegmentedLinearLayout implements PublisherBarInterface {
  @Inject
  CaspianExperimentConfiguration experimentConfig;
  private Resources resources;
  private LayoutInflater inflater;
  /**
   * Keys compare by identity, because FbPublisherBarButtonSpec does not override equals or
   * hashCode. Lookups therefore need the exact spec objects that were passed to the configuration.
   */
  private final Map<FbPublisherBarButtonSpec, ImageWithTextView> buttonViews = Maps.newHashMap();

  public FbPublisherBar(Context context) {
    super(context);
    init(context);
  }

  public FbPublisherBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    inject(this);

    resources = context.getResources();
    inflater = LayoutInflater.from(context);

    applyDividerStyle();
  }

  private void applyDividerStyle() {
    setSegmentedDividerThickness(
        resources.getDimensionPixelSize(R.dimen.publisher_bar_divider_width_caspian));
    setSegmentedDivider(new ColorDrawable(
        resources.getColor(R.color.publisher_vertical_divider_caspian)));
  }

  /**
   * Sets the publisher buttons to the given configuration.  Must be called before any buttons
   * listeners are set.
   */
  @Override
  public void setButtonConfig(List<FbPublisherBarButtonSpec> buttonSpecs) {
    addButtons(buttonSpecs, -1);
  }

  /**
   * A null or empty list returns early and leaves the current buttons in place. Otherwise every
   * existing child and map entry is removed, and one button is built for each spec in list order.
   */
  public final void addButtons(List<FbPublisherBarButtonSpec> buttonSpecs, int maxButtons) {
    if (buttonSpecs == null || buttonSpecs.isEmpty()) {
      return;
    }

    removeAllViews();
    buttonViews.clear();

    int layoutResId = R.layout.fb_publisher_bar_button_caspian;

    for (FbPublisherBarButtonSpec buttonSpec : buttonSpecs) {
      // Inflating with the parent but without attaching gives the view this layout's layout
      // params. addView then attaches it.
      ImageWithTextView buttonView = (ImageWithTextView) inflater.inflate(layoutResId, this, false);
      CustomFontHelper.applyFont(
          buttonView,
          CustomFontHelper.FontFamily.ROBOTO,
          CustomFontHelper.FontWeight.MEDIUM,
          buttonView.getTypeface());

      // A text resource id of 0 or less leaves the button with only its icon.
      if (buttonSpec.textResId > 0) {
        String publisherBarText;
        if (buttonSpec.usesQuantity) {
          publisherBarText = resources.getQuantityString(buttonSpec.textResId, -1, -1);
        } else {
          publisherBarText = resources.getString(buttonSpec.textResId);
        }
        // The visible label is upper-cased in the default locale, while the content description
        // keeps the resource's own casing for accessibility.
        buttonView.setText(publisherBarText.toUpperCase(Locale.getDefault()));
        buttonView.setContentDescription(publisherBarText);
      }
      buttonView.setImageResource(buttonSpec.iconResId);
      buttonView.setId(buttonSpec.viewId);

      addView(buttonView);
      // A spec that appears twice gets two views, but the map keeps only the later one.
      buttonViews.put(buttonSpec, buttonView);
    }
  }

  @Override
  public final void setButtonClickListener(
      final FbPublisherBarButtonSpec spec, OnClickListener clickListener) {
    // Throws for a spec that the latest configuration did not add, including a spec that is equal
    // in value but a different instance.
    if (!buttonViews.containsKey(spec)) {
      throw new IllegalArgumentException("Button type : " + spec + " is not added to the " +
          "publisher.");
    }

    buttonViews.get(spec).setOnClickListener(clickListener);
  }

  /**
   * The button made for the spec by the last configuration, or null when it has none.
   */
  @Nullable
  public ImageWithTextView getButton(FbPublisherBarButtonSpec spec) {
    return buttonViews.get(spec);
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void setScrollAwayBarController(ScrollAwayBarOverListViewController scrollAwayBarController) {
    // Noop in this implementation
  }

  private static <T extends View> void inject(T view) {
    injectFields(view, view.getContext());
  }

  private static void injectFields(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((FbPublisherBar) target).experimentConfig =
        CaspianExperimentConfiguration.getInstance(injector);
  }
}
