/*
 * Computes pixel sizes for person card views from the shared card width, dimension resources and
 * the screen height. Card height is three quarters of the width. The total pager height adds the
 * action bar, one info row, and as many extra info rows as fit in the screen space left over, from
 * zero to three. One process-wide instance is built lazily under a class lock inside the
 * injector's singleton scope.
 */
package com.facebook.entitycardsplugins.person.view;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.device.ScreenUtil;
import com.facebook.entitycards.view.EntityCardDimensionsHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class for getting width and heights for person cards views
 */
@Singleton
public class PersonCardViewHelper {

  /**
   * Stays null until getInstance is first called with a non-null injector; reads and writes happen
   * under the class lock.
   */
  private static PersonCardViewHelper instance;

  private final EntityCardDimensionsHelper dimensionsHelper;
  private final Resources resources;
  private final ScreenUtil screenUtil;


  @Inject
  public PersonCardViewHelper(
      EntityCardDimensionsHelper dimensionsHelper,
      Resources resources, ScreenUtil screenUtil) {
    this.dimensionsHelper = dimensionsHelper;
    this.resources = resources;
    this.screenUtil = screenUtil;
  }

  public static PersonCardViewHelper getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (PersonCardViewHelper.class) {
      // A null injector before creation returns null. Once the instance is set, later calls return
      // it whatever injector they pass.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Scopes are entered in order and exited in reverse inside finally blocks, so a failure in
        // createInstance still restores the thread's scope state.
        byte oldScopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = scope.enterScope();
          try {
            // Dependencies come from the application injector, not from the injector passed in.
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            scope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(oldScopeState);
        }
      }
    }
    return instance;
  }

  private static PersonCardViewHelper createInstance(InjectorLike injectorLike) {
    return new PersonCardViewHelper(
        EntityCardDimensionsHelper.getInstance(injectorLike),
        ResourcesMethodAutoProvider.getInstance(injectorLike),
        ScreenUtil.getInstance(injectorLike));
  }

  public int getCardWidth() {
    return dimensionsHelper.getCardWidth();
  }

  public int getCardHeight() {
    // Multiplying before dividing keeps integer precision: width 1081 gives 3243 / 4 = 810.
    return getCardWidth() * 3 / 4;
  }

  public int getActionBarHeight() {
    return resources.getDimensionPixelSize(R.dimen.person_card_actionbar_height);
  }

  public int getInfoRowHeight() {
    return resources.getDimensionPixelSize(R.dimen.person_card_info_row_height);
  }

  public int getProfilePicSize() {
    return resources.getDimensionPixelSize(R.dimen.person_card_profile_pic_size);
  }

  public int getContextItemImageSize() {
    return resources.getDimensionPixelSize(R.dimen.person_card_context_item_image_size);
  }

  public int getVisibleInfoRowCount() {
    // The reserved height is the pager vertical margin plus the card, the action bar and one info
    // row.
    int surfaceHeight =
      resources.getDimensionPixelSize(R.dimen.entity_card_pager_custom_vertical_margin)
      + getCardHeight() + getActionBarHeight() + getInfoRowHeight();
    // This is negative when the screen is shorter than the reserved height. Java division
    // truncates toward zero, so -150 / 100 = -1, which the clamp below raises to 0.
    int spaceForDescriptionAndFooter = (screenUtil.getScreenHeight() - surfaceHeight);

    // Capped at 3 and floored at 0. For example, screen 1000, fixed parts 700 and row 100 give
    // min(3, 3) = 3. A screen shorter than the fixed parts gives a count of zero.
    return Math.max(0, Math.min(
        spaceForDescriptionAndFooter/resources.getDimensionPixelSize(
            R.dimen.person_card_info_row_height),
        3));
  }

  public int getTotalHeight() {
    // Example: card 810, action bar 100, info row 100 and 3 visible rows give 810 + 100 + 100 +
    // 300 = 1310. The pager margin reserved in getVisibleInfoRowCount is not added here.
    return getCardHeight() + getActionBarHeight() + getInfoRowHeight() +
     getVisibleInfoRowCount() * resources.getDimensionPixelSize(R.dimen.person_card_info_row_height);
  }
}
