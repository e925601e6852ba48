/*
 * A footer button made of an image whose drawable switches between active and inactive resources,
 * plus a badge view inflated from a layout named in XML attributes. A separately set
 * BadgeController binds data into the badge and, together with badgingEnabled, decides whether it
 * shows. setBadgeController must come before setBadgingData or setBadgingEnabled(true), since both
 * call the controller.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.base.Preconditions;

/**
 * Like a normal FooterButton, but with a "badges" that can indicate information.
 */
public class BadgeableFooterButton extends CustomFrameLayout implements FooterButton {

  private View badgeView;
  private ImageView imageButton;
  private BadgeController badgeController;
  private int inactiveResourceId;
  private int activeResourceId;

  private boolean badgingEnabled;
  /**
   * The last value passed to setBadgingData, kept so visibility can be recomputed when badging is
   * toggled.
   */
  private Object badgeData;

  public BadgeableFooterButton(Context context) {
    super(context);
    initialize(context, null);
  }

  public BadgeableFooterButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs);
  }

  public BadgeableFooterButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context, attrs);
  }

  private void initialize(Context context, AttributeSet attrs) {
    setContentView(R.layout.composer_badgeable_footer_button);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeableFooterButton);
    // Both ids fall back to -1 when the attribute is absent; the setters further down can replace
    // them later.
    inactiveResourceId = a.getResourceId(R.styleable.BadgeableFooterButton_inactive_src, -1);
    activeResourceId = a.getResourceId(R.styleable.BadgeableFooterButton_active_src, -1);

    int badgeLayoutId = a.getResourceId(R.styleable.BadgeableFooterButton_badge_layout, -1);
    // A badge layout attribute is required; without one, construction fails with
    // IllegalArgumentException.
    Preconditions.checkArgument(badgeLayoutId != -1);
    // Inflated without attaching and then added, so the badge becomes the last child and draws
    // above the button content.
    badgeView = LayoutInflater.from(getContext()).inflate(badgeLayoutId, this, false);
    addView(badgeView);

    imageButton = (ImageView) getView(R.id.badgeable_image_button);

    setActive(false); // default to inactive
    // Recycled only after every attribute has been read; the TypedArray must not be used after
    // this.
    a.recycle();
  }

  @Override
  public void setActive(boolean active) {
    imageButton.setImageResource(active ? activeResourceId : inactiveResourceId);
  }

  public void setBadgingEnabled(boolean enabled) {
    this.badgingEnabled = enabled;
    updateBadgeVisibility();
  }

  public void setBadgingData(Object data) {
    this.badgeData = data;
    this.badgeController.bindBadgeData(badgeView, data);
    updateBadgeVisibility();
  }

  public BadgeController getController() {
    return badgeController;
  }

  public void setBadgeController(BadgeController controller) {
    this.badgeController = controller;
  }

  /**
   * GONE rather than INVISIBLE, so a hidden badge takes no layout space.
   */
  private void updateBadgeVisibility() {
    badgeView.setVisibility(
        (badgingEnabled && badgeController.shouldShowBadge(badgeData)) ?
            View.VISIBLE : View.GONE);
  }

  /**
   * Only stores the id; the image changes on the next setActive call.
   */
  public void setInactiveResourceId(int inactiveResourceId) {
    this.inactiveResourceId = inactiveResourceId;
  }

  public void setActiveResourceId(int activeResourceId) {
    this.activeResourceId = activeResourceId;
  }
}
