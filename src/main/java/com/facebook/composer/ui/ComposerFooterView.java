/*
 * Declares what the composer needs from its footer bar. Each button, named by the Button enum, has
 * its own click listener, active state, visibility and badge, and hideAllButtons clears them at
 * once. It also covers the implicit location text, click listeners for the tag place and tag
 * people dialogs, and the tip and privacy dialog views shown above the bar. getFooterControllers
 * exposes the bar's element controllers.
 */
package com.facebook.composer.ui;

import android.view.View;
import android.widget.TextView;

import com.facebook.composer.ui.footerbar.FooterElementControllerInterface;
import com.google.common.collect.ImmutableList;

/**
 * The composer's footer bar: its buttons, their badges, and the tips shown above them.
 */
public interface ComposerFooterView {

  /**
   * The buttons of the footer bar.
   */
  enum Button {
    ADD_PHOTO,
    ADD_TO_ALBUM,
    TAG_PEOPLE,
    MINUTIAE,
    TAG_PLACE
  }

  void useAutoTagIcons();

  void reorderButtons();

  void setImplicitLocation(String implicitLocation);

  void hideImplicitLocation();

  void setButtonClickListener(Button button, View.OnClickListener onClickListener);

  void setButtonActive(Button button, boolean active);

  void setButtonVisible(Button button, boolean visible);

  void hideAllButtons();

  void setButtonBadgingEnabled(Button button, boolean enabled);

  void setButtonBadgingData(Button button, Object badgeData);

  void setTagPlaceDialogClickListener(View.OnClickListener listener);

  void setTagPeopleDialogClickListener(View.OnClickListener listener);

  TextView getTagPlaceTip();

  TextView getRecommendationPrivacyTip();

  View getOnlyMePrivacyDialogView();

  View getTagPeopleTip();

  boolean isButtonVisible(Button button);

  ImmutableList<FooterElementControllerInterface> getFooterControllers();
}
