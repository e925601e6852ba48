package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Image button that switches between an inactive and an active drawable, with an optional badge
 * view that is inflated only when first requested.
 */
public class BadgeableFooterButton extends CustomFrameLayout implements FooterButton {
  @Nonnull
  private Optional<View> badgeView;
  private int activeResId;
  private int badgeLayoutResId;
  private int inactiveResId;
  private ImageView imageView;
  @Nullable private BadgeController badgeController;
  private boolean badgingEnabled;
  @Nullable private Object badgeData;

  public BadgeableFooterButton(Context context) {
    super(context);
    // Assigned in every constructor because the field has no initializer, and getBadgeView and
    // hideBadge need it non-null.
    badgeView = Optional.absent();
    initView(context, null);
  }

  public BadgeableFooterButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    badgeView = Optional.absent();
    initView(context, attrs);
  }

  public BadgeableFooterButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    badgeView = Optional.absent();
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    setContentView(R.layout.composer_badgeable_footer_button);
    TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeableFooterButton);
    // Missing active or inactive sources fall back to -1.
    inactiveResId = attrsArray.getResourceId(R.styleable.BadgeableFooterButton_inactive_src, -1);
    activeResId = attrsArray.getResourceId(R.styleable.BadgeableFooterButton_active_src, -1);
    badgeLayoutResId = attrsArray.getResourceId(R.styleable.BadgeableFooterButton_badge_layout, -1);
    // The badge_layout attribute is required; without it construction throws
    // IllegalArgumentException.
    Preconditions.checkArgument(badgeLayoutResId != -1);
    imageView = (ImageView) getView(R.id.badgeable_image_button);
    // Starts out showing the inactive drawable.
    setActive(false);
    attrsArray.recycle();
  }

  /**
   *  If the instance was not previously present, then we add it to get the View reference
   */
  public View getBadgeView() {
    if (!badgeView.isPresent()) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      // Inflated with attachToRoot false and then added explicitly, so this happens at most once
      // per instance.
      badgeView = Optional.of(inflater.inflate(badgeLayoutResId, this, false));
      this.addView(badgeView.get());
    }
    return badgeView.get();
  }
  /**
   * Mark it as active or inactive.
   * @param active
   */
  @Override
  public void setActive(boolean active) {
    this.imageView.setImageResource(active ? activeResId : inactiveResId);
  }

  /**
   * Takes effect only on the next setActive call.
   */
  public void setInactiveResourceId(int resId) {
    inactiveResId = resId;
  }

  public void setActiveResourceId(int resId) {
    activeResId = resId;
  }

  /**
   * Hides the badge view.
   */
  public void hideBadge() {
    // Does nothing if the badge was never inflated.
    if (badgeView.isPresent()) {
      badgeView.get().setVisibility(GONE);
    }
  }

  /**
   * The controller binds the data set through setBadgingData to the badge view and decides
   * whether the badge shows.
   */
  public void setBadgeController(BadgeController controller) {
    this.badgeController = controller;
  }

  public void setBadgingEnabled(boolean enabled) {
    this.badgingEnabled = enabled;
    updateBadge();
  }

  /**
   * Kept, so a later setBadgingEnabled(true) shows the badge for the same data.
   */
  public void setBadgingData(@Nullable Object data) {
    this.badgeData = data;
    updateBadge();
  }

  /**
   * Shown only while badging is on, a controller is set and it accepts the data; the badge view is
   * inflated only then.
   */
  @SuppressWarnings("unchecked")
  private void updateBadge() {
    if (!badgingEnabled || badgeController == null || !badgeController.shouldShowBadge(badgeData)) {
      hideBadge();
      return;
    }
    View badge = getBadgeView();
    badgeController.bindBadgeData(badge, badgeData);
    badge.setVisibility(VISIBLE);
  }
}
