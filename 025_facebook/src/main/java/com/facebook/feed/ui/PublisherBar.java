/*
 * Shows a bar of three button views whose labels and icons follow a spec of publisher buttons, and
 * lets callers attach click handlers to them. Construction injects the Caspian experiment flag,
 * inflates the layout and restyles the buttons when the flag is on. updateButtons fills each slot
 * from the spec and records which view shows which button. setButtonClickListener looks buttons up
 * in that record, so it only reaches buttons placed by the latest update.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.caspian.abtest.CaspianExperimentConfiguration;
import com.facebook.common.util.ContextUtils;
import com.facebook.common.util.SizeUtil;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.facebook.fbui.widget.text.ImageWithTextView;
import com.facebook.inject.FbInjector;
import com.facebook.widget.text.CustomFontHelper;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;

/**
 * Publisher bar with up to three buttons.
 */
public class PublisherBar extends SegmentedLinearLayout {

  /**
   * Spec from the most recent updateButtons call.
   */
  private PublisherBar$ButtonsSpec buttonsSpec;
  /**
   * Three slots, filled in init from the publisher layout's ids.
   */
  private ImageWithTextView[] buttonViews;
  private Resources resources;
  /**
   * Read once in init, then used on every update to pick uppercase labels and Caspian icons.
   */
  private boolean useCaspian;

  @Inject
  CaspianExperimentConfiguration caspianExperimentConfiguration;

  /**
   * Rebuilt on each update from the visible slots. A button listed twice maps to its later slot.
   */
  Map<PublisherBar$Button, ImageWithTextView> viewsByButton;

  public PublisherBar(Context context) {
    super(context);
    init();
  }

  public PublisherBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Injection must run first, because useCaspian reads the injected configuration. buttonViews and
   * resources must be set before applyCaspianStyle uses them.
   */
  private void init() {
    injectFromView(this);

    useCaspian = caspianExperimentConfiguration.enabled;

    setContentView(R.layout.publisher);
    buttonViews = new ImageWithTextView[3];
    buttonViews[0] = (ImageWithTextView) getView(R.id.publisher_button0);
    buttonViews[1] = (ImageWithTextView) getView(R.id.publisher_button1);
    buttonViews[2] = (ImageWithTextView) getView(R.id.publisher_button2);
    setGravity(Gravity.CENTER_VERTICAL);
    // Uses the theme's publisherBarBackground color, or transparent when the theme lacks it.
    setBackgroundDrawable(
        new ColorDrawable(ContextUtils.getColorAttribute(getContext(), R.attr.publisherBarBackground, Color.TRANSPARENT)));

    viewsByButton = Maps.newHashMap();
    resources = getContext().getResources();

    if (useCaspian) {
      applyCaspianStyle();
    }
  }

  /**
   * Runs once at construction and allows labels to wrap to two lines.
   */
  private void applyCaspianStyle() {
    setDividerThickness(resources.getDimensionPixelSize(R.dimen.feed_publisher_bar_divider_width_caspian));
    setDivider(new ColorDrawable(resources.getColor(R.color.publisher_vertical_divider_caspian)));
    int paddingLeft = resources.getDimensionPixelSize(R.dimen.publisher_text_padding_left_caspian);
    for (int i = 0; i < buttonViews.length; i++) {
      ImageWithTextView view = buttonViews[i];
      view.setTextAppearance(getContext(), R.style.CaspianPublisherButtonStyle);
      CustomFontHelper.applyFont(view, CustomFontHelper.FontFamily.ROBOTO, CustomFontHelper.FontWeight.MEDIUM,
          view.getTypeface());
      view.setSingleLine(false);
      view.setMaxLines(2);
      view.setBackgroundResource(R.drawable.tabbar_publisher_btn_background_caspian);
      view.setCompoundDrawablePadding(paddingLeft);
    }
  }

  public void setButtonSpec(PublisherBar$ButtonsSpec buttonSpec) {
    // Passing -1 for both number and index means no slot gets a count label.
    updateButtons(buttonSpec, -1, -1);
  }

  /**
   * The count label goes only to slot buttonIndex and only when number is positive. For example,
   * number 3 and buttonIndex 1 make slot 1 use the quantity string formatted with 3. Every other
   * slot gets the plain string.
   */
  public final void updateButtons(PublisherBar$ButtonsSpec spec, int number, int buttonIndex) {
    this.buttonsSpec = spec;
    // Cleared so that buttons from an earlier spec can no longer receive click listeners.
    viewsByButton.clear();
    Preconditions.checkArgument(buttonsSpec.buttons.size() <= buttonViews.length);

    for (int i = 0; i < buttonViews.length; i++) {
      ImageWithTextView view = buttonViews[i];
      PublisherBar$Button button = buttonsSpec.buttons.get(i);
      // GONE removes the slot from the layout rather than leaving a blank gap.
      if (button == PublisherBar$Button.NONE) {
        view.setVisibility(GONE);
      } else {
        String buttonText;
        if (buttonIndex == i && number > 0) {
          buttonText = resources.getQuantityString(button.buttonTextResId, number, number);
        } else {
          buttonText = resources.getString(button.buttonTextResId);
        }
        if (useCaspian) {
          buttonText = buttonText.toUpperCase();
        }
        view.setVisibility(VISIBLE);
        view.setText(buttonText);
        view.setImageResource(useCaspian ? button.buttonIconResIdCaspian : button.buttonIconResIdHarrison);
        viewsByButton.put(button, view);
      }
    }

    // Checkin gets 3dp icon padding only outside Caspian, where applyCaspianStyle has not already
    // set the padding.
    if (viewsByButton.containsKey(PublisherBar$Button.CHECKIN) && !useCaspian) {
      viewsByButton.get(PublisherBar$Button.CHECKIN).setCompoundDrawablePadding(SizeUtil.dpToPx(getContext(), 3.0f));
    }

    // A width of 0 with weight 1.5 makes LinearLayout size this slot from its weight, giving it
    // 1.5 shares of the spare width.
    if (viewsByButton.containsKey(PublisherBar$Button.PHOTO_VIDEO)) {
      viewsByButton.get(PublisherBar$Button.PHOTO_VIDEO).setLayoutParams(
          new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.5f));
    }

    // Request another layout pass for the buttons later on the UI thread.
    ImageWithTextView viewToPost = Iterables.getFirst(viewsByButton.values(), null);
    // Null when every slot is NONE, in which case nothing is posted.
    if (viewToPost != null) {
      viewToPost.post(new Runnable() {
        @Override
        public void run() {
          // Reads the map when the runnable runs, so it sees whatever the latest update put there.
          for (ImageWithTextView view : viewsByButton.values()) {
            view.requestLayout();
          }
        }
      });
    }
  }

  /** Adds the click handler to the given publisher button. */
  public final void setButtonClickListener(PublisherBar$Button button, final OnClickListener clickListener) {
    // Throws for NONE and for any button absent from the current spec.
    if (!viewsByButton.containsKey(button)) {
      throw new IllegalArgumentException("Button type : " + button + " is not added to the publisher.");
    }

    viewsByButton.get(button).setOnClickListener(clickListener);
  }

  private static <T extends View> void injectFromView(T view) {
    Context context = view.getContext();
    inject(view, context);
  }

  /**
   * The cast limits this injection to PublisherBar instances.
   */
  private static void inject(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((PublisherBar) instance).caspianExperimentConfiguration = CaspianExperimentConfiguration.getInstance(injector);
  }
}
