/*
 * Builds a composer footer bar from one inflated layout during construction. The bar holds five
 * buttons, several contextual tip views and an implicit location label. The buttons are kept in a
 * map keyed by Button. Three of them are also kept in a second map of badgeable buttons, where
 * each has a controller that decides whether a badge shows and how its data is bound. Minimum
 * button widths are recomputed from the screen width when construction finishes, when the buttons
 * are reordered, and when the location label is shown or hidden. They are also recomputed when a
 * button's visibility changes while the label is not GONE. Once reorderButtons has run,
 * setImplicitLocation stops anchoring the label to the right of the minutiae button.
 */
package com.facebook.composer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.minutiae.view.MinutiaeBadgeView;
import com.facebook.composer.ui.footerbar.BadgeController;
import com.facebook.composer.ui.footerbar.BadgeableFooterButton;
import com.facebook.composer.ui.footerbar.FooterButton;
import com.facebook.composer.ui.footerbar.FooterElementControllerInterface;
import com.facebook.places.checkin.animations.TagPlaceAnimationView;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomRelativeLayout;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public class ComposerFooterViewLegacyImpl extends CustomRelativeLayout implements ComposerFooterView {

  /**
   * Left-to-right sequence used by reorderButtons; every entry after the first is placed to the
   * right of the entry before it.
   */
  private static final ComposerFooterView.Button[] buttonOrder = new ComposerFooterView.Button[]{
    ComposerFooterView.Button.ADD_PHOTO,
    ComposerFooterView.Button.ADD_TO_ALBUM,
    ComposerFooterView.Button.TAG_PEOPLE,
    ComposerFooterView.Button.MINUTIAE,
    ComposerFooterView.Button.TAG_PLACE
  };

  /**
   * Holds all five buttons, filled once in initViews and read by every width calculation.
   */
  ImmutableMap<Button, FooterButton> buttons;
  /**
   * Holds the same objects as buttons, for the three that take badges; the casts in initViews need
   * those layout views to be BadgeableFooterButton instances.
   */
  private ImmutableMap<Button, BadgeableFooterButton> badgeableButtons;
  private TextView recommendationPrivacyTip;
  private TextView onlyMePrivacyDialogView;
  private TextView tagPlaceTip;
  private TextView tagPeopleTip;
  private TextView implicitLocationView;
  /**
   * Set by reorderButtons so that setImplicitLocation leaves the label's layout rules alone.
   */
  private boolean implicitLocationLaidOut;

  public ComposerFooterViewLegacyImpl(Context context) {
    super(context);
    initViews();
  }

  public ComposerFooterViewLegacyImpl(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  @Override
  public void useAutoTagIcons() {
    // The instanceof check makes this a no-op when the tag people view is a plain FooterButton.
    if (buttons.get(Button.TAG_PEOPLE) instanceof BadgeableFooterButton) {
      BadgeableFooterButton button = (BadgeableFooterButton) buttons.get(Button.TAG_PEOPLE);
      button.setActiveResourceId(R.drawable.composer_auto_tag_active);
      button.setInactiveResourceId(R.drawable.composer_auto_tag_inactive);
    }
  }

  /**
   * Order matters: buttons must be filled before badgeableButtons, getButtonWidth and
   * attachBadgeControllers, because all three read from it; only tag people gets badging turned on
   * here.
   */
  private void initViews() {
    setContentView(R.layout.composer_footer_view);

    tagPeopleTip = (TextView) getView(R.id.contextual_dialog_tag_people);
    tagPlaceTip = (TextView) getView(R.id.contextual_dialog_tag_place_left);
    recommendationPrivacyTip = (TextView) getView(R.id.contextual_dialog_recommendation_privacy_education);
    onlyMePrivacyDialogView = (TextView) getView(R.id.contextual_dialog_privacy_education);
    implicitLocationView = (TextView) getView(R.id.implicit_location);

    buttons = ImmutableMap.of(
        Button.TAG_PEOPLE, getFooterButton(R.id.tag_people),
        Button.TAG_PLACE, getFooterButton(R.id.tag_place),
        Button.ADD_PHOTO, getFooterButton(R.id.add_photo),
        Button.ADD_TO_ALBUM, getFooterButton(R.id.add_to_album),
        Button.MINUTIAE, getFooterButton(R.id.minutiae_button));

    badgeableButtons = ImmutableMap.of(
        Button.TAG_PEOPLE, (BadgeableFooterButton) buttons.get(Button.TAG_PEOPLE),
        Button.MINUTIAE, (BadgeableFooterButton) buttons.get(Button.MINUTIAE),
        Button.TAG_PLACE, (BadgeableFooterButton) buttons.get(Button.TAG_PLACE));

    final int maxButtonWidth = getButtonWidth();
    for (FooterButton footerButton : buttons.values()) {
      footerButton.setMinimumWidth(maxButtonWidth);
    }

    attachBadgeControllers();

    setButtonBadgingEnabled(Button.TAG_PEOPLE, true);
    implicitLocationLaidOut = false;
  }

  /**
   * Tag people shows a text badge only for a non-empty string, minutiae always shows its badge,
   * and tag place hides its badge when the count is zero.
   */
  private void attachBadgeControllers() {
    badgeableButtons.get(Button.TAG_PEOPLE).setBadgeController(
        new BadgeController<FbTextView, String>() {
          @Override
          public void bindBadgeData(FbTextView badge, String data) {
            badge.setText(data);
          }

          @Override
          public boolean shouldShowBadge(String data) {
            return !Strings.isNullOrEmpty(data);
          }
        });

    badgeableButtons.get(Button.MINUTIAE).setBadgeController(
        new BadgeController<MinutiaeBadgeView, Integer>() {
          @Override
          public void bindBadgeData(MinutiaeBadgeView badge, Integer data) {
            badge.setData(data);
          }

          @Override
          public boolean shouldShowBadge(Integer data) {
            return true;
          }
        });

    badgeableButtons.get(Button.TAG_PLACE).setBadgeController(
        new BadgeController<TagPlaceAnimationView, Integer>() {
          @Override
          public void bindBadgeData(TagPlaceAnimationView badge, Integer data) {
            badge.setCount(data);
          }

          @Override
          public boolean shouldShowBadge(Integer data) {
            return data != 0;
          }
        });
  }

  /**
   * Reserves one maximum button width from the screen width, splits the rest across all buttons
   * whether visible or not, and caps the result: with a width of 1080 and a maximum of 200, (1080
   * - 200) / 5 = 176, and min(176, 200) gives 176.
   */
  public int getButtonWidth() {
    Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay();
    // Display.getSize is only available from HONEYCOMB_MR2, so older versions read the width
    // through getWidth.
    int width = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2
        ? display.getWidth() : getDisplayWidth(display);
    int maxButtonWidth = getResources().getDimensionPixelSize(
      R.dimen.composer_footer_bar_button_width);
    return Math.min(
      ((width - maxButtonWidth) / buttons.size()), maxButtonWidth);
  }

  /**
   * Subtracts the label's measured width, capped at its maximum dimension, and splits the rest
   * across buttons that are not GONE: with a width of 1080, a label of 400 capped to 300 and four
   * visible buttons, 780 / 4 = 195, and min(195, 200) gives 195; with no visible buttons the
   * result is 0.
   */
  final int getButtonWidthWithImpLoc() {
    Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay();
    int width = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2
        ? display.getWidth() : getDisplayWidth(display);

    int locationWidth = implicitLocationView.getMeasuredWidth();
    int maxLocationWidth = getResources().getDimensionPixelSize(R.dimen.composer_impl_loc_max_width);
    locationWidth = Math.min(maxLocationWidth, locationWidth);

    int maxButtonWidth = getResources().getDimensionPixelSize(R.dimen.composer_footer_bar_button_width);

    int usefulMeasuredWidth = width - locationWidth;
    // calculate the number of visible buttons
    int visibleButtons = 0;
    for (FooterButton footerButton : buttons.values()) {
      if (footerButton.getVisibility() != View.GONE) {
        visibleButtons++;
      }
    }

    int visibleWidth = visibleButtons > 0 ? usefulMeasuredWidth / visibleButtons : 0;
    return Math.min(visibleWidth, maxButtonWidth);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
  private int getDisplayWidth(Display display) {
    Point size = new Point();
    display.getSize(size);
    return size.x;
  }

  /**
   * Casts whatever view has this id, so the layout must declare a FooterButton there.
   */
  private FooterButton getFooterButton(int id) {
    return (FooterButton) getView(id);
  }

  // Lays the buttons out left to right in buttonOrder and uses the right-hand tag place tip.
  @Override
  public void reorderButtons() {
    // In RelativeLayout a subject of 0 clears a rule, so these two calls drop the left alignment
    // on tag people and the RIGHT_OF rule on the first button in buttonOrder before the loop sets
    // the new rules.
    addLayoutRule(Button.TAG_PEOPLE, RelativeLayout.ALIGN_PARENT_LEFT, 0);
    addLayoutRule(buttonOrder[0], RelativeLayout.RIGHT_OF, 0);
    // Runs five times, which matches the length of buttonOrder; index 0 is pinned to the parent's
    // left edge with RelativeLayout.TRUE (-1).
    for (int i = 0; i < buttons.values().size(); i++) {
      if (i == 0) {
        addLayoutRule(buttonOrder[i], RelativeLayout.ALIGN_PARENT_LEFT, -1);
      } else {
        addLayoutRule(buttonOrder[i], RelativeLayout.RIGHT_OF, buttons.get(buttonOrder[i - 1]).getId());
      }
    }

    int maxButtonWidth = getButtonWidth();
    for (FooterButton footerButton : buttons.values()) {
      footerButton.setMinimumWidth(maxButtonWidth);
    }
    // From here on, getTagPlaceTip returns the right-hand tip view instead of the left one.
    tagPlaceTip = (TextView) getView(R.id.contextual_dialog_tag_place_right);
    implicitLocationLaidOut = true;
  }

  /**
   * Edits the button's existing RelativeLayout params in place; subject is an anchor view id, -1
   * for TRUE, or 0 to clear the rule.
   */
  private void addLayoutRule(ComposerFooterView.Button button, int rule, int subject) {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttons.get(button)
        .getLayoutParams();
    params.addRule(rule, subject);
  }

  @Override
  public void setImplicitLocation(String implicitLocation) {
    implicitLocationView.setVisibility(View.VISIBLE);
    implicitLocationView.setText(implicitLocation);
    // In the default layout the label is anchored to the right of the minutiae button.
    if (!implicitLocationLaidOut) {
      ((RelativeLayout.LayoutParams) implicitLocationView.getLayoutParams())
          .addRule(RelativeLayout.RIGHT_OF, R.id.minutiae_button);
    }
    // Posted so that the label has been measured with its new text before getButtonWidthWithImpLoc
    // reads getMeasuredWidth.
    implicitLocationView.post(new Runnable() {

      @Override
      public void run() {
        int maxButtonWidth = getButtonWidthWithImpLoc();
        for (FooterButton footerButton : buttons.values()) {
          footerButton.setMinimumWidth(maxButtonWidth);
        }
      }
    });
  }

  @Override
  public void hideImplicitLocation() {
    implicitLocationView.setVisibility(View.GONE);
    // With the label GONE, widths go back to the screen-only split.
    int maxButtonWidth = getButtonWidth();
    for (FooterButton footerButton : buttons.values()) {
      footerButton.setMinimumWidth(maxButtonWidth);
    }
  }

  @Override
  public void setButtonClickListener(Button button, OnClickListener onClickListener) {
    buttons.get(button).setOnClickListener(onClickListener);
  }

  @Override
  public void setButtonActive(Button button, boolean active) {
    buttons.get(button).setActive(active);
  }

  @Override
  public void setButtonVisible(Button button, boolean active) {
    // GONE rather than INVISIBLE, so the button frees its space and drops out of the visible count
    // in getButtonWidthWithImpLoc.
    buttons.get(button).setVisibility(active ? View.VISIBLE : View.GONE);
    if (implicitLocationView.getVisibility() != View.GONE) {
      int maxButtonWidth = getButtonWidthWithImpLoc();
      for (FooterButton footerButton : buttons.values()) {
        footerButton.setMinimumWidth(maxButtonWidth);
      }
    }
  }

  @Override
  public void hideAllButtons() {
    // Each call may recompute widths; once all five are hidden and the label is showing, the
    // visible count is 0 and the minimum width becomes 0.
    for (Button button : buttons.keySet()) {
      setButtonVisible(button, false);
    }
  }

  @Override
  public void setButtonBadgingEnabled(Button button, boolean enabled) {
    // Only TAG_PEOPLE, MINUTIAE and TAG_PLACE have entries; any other button gives null from the
    // map.
    badgeableButtons.get(button).setBadgingEnabled(enabled);
  }

  @Override
  public void setButtonBadgingData(Button button, Object badgeData) {
    // The data type must match that button's controller: a String for tag people, an Integer for
    // minutiae and tag place.
    badgeableButtons.get(button).setBadgingData(badgeData);
  }

  @Override
  public void setTagPlaceDialogClickListener(View.OnClickListener listener) {
    // One listener serves both the current tag place tip and the location label.
    tagPlaceTip.setOnClickListener(listener);
    implicitLocationView.setOnClickListener(listener);
  }

  @Override
  public void setTagPeopleDialogClickListener(View.OnClickListener listener) {
    tagPeopleTip.setOnClickListener(listener);
  }

  @Override
  public TextView getTagPlaceTip() {
    return tagPlaceTip;
  }

  @Override
  public TextView getRecommendationPrivacyTip() {
    return recommendationPrivacyTip;
  }

  @Override
  public View getOnlyMePrivacyDialogView() {
    return onlyMePrivacyDialogView;
  }

  @Override
  public View getTagPeopleTip() {
    return tagPeopleTip;
  }

  @Override
  public boolean isButtonVisible(ComposerFooterView.Button button) {
    return buttons.get(button).getVisibility() == View.VISIBLE;
  }

  @Override
  public ImmutableList<FooterElementControllerInterface> getFooterControllers() {
    return ImmutableList.of();
  }
}
