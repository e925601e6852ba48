/*
 * Provides an abstract image-block row, and each subclass supplies its layout. The row shows a
 * title with an optional verified badge after it, an optional subtitle, a left thumbnail (a
 * profile picture or a smaller centered icon) and a right image loaded through a
 * drawable-hierarchy controller. Construction inflates the layout, injects the controller-builder
 * provider, reads sizes and placeholders from resources, then calls reset so the text parts and
 * the right image start hidden. Callers rebind by calling reset and then the chainable setters. A
 * null or empty argument hides the text views, but it leaves the image settings untouched.
 */
package com.facebook.composer.minutiae.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.StringUtil;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Base row view supporting a profile picture, icon image, right image, title, subtitle and
 * verified badge.
 */
public abstract class MinutiaeBaseRowView extends ImageBlockLayout {

  /**
   * Shared by all rows. It tags every right-image controller built in loadRightImage with the
   * composer tag and this class as the caller.
   */
  private static final AnalyticsTagContext analyticsTagContext =
      new AnalyticsTagContext(AnalyticsTag.COMPOSER, new CallerContext(MinutiaeBaseRowView.class));

  private TextView titleView;
  /**
   * Absent when the subclass layout has no subtitle view, and setSubtitle then fails its
   * precondition.
   */
  private Optional<TextView> subtitleView;
  private DrawableHierarchyView rightImageView;
  private Drawable chevronDrawable;
  private Drawable thumbnailPlaceholder;
  private Drawable iconPlaceholder;
  private int profilePicSize;
  private int iconSize;
  private int chevronSize;
  private int textIconGap;
  /**
   * Filled by injectMe during init, and loadRightImage takes a fresh builder from it for each
   * image.
   */
  private Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;

  public MinutiaeBaseRowView(Context context) {
    super(context);
    init();
  }

  /**
   * Calls the abstract getLayoutResourceId from the constructor, so a subclass must return the id
   * without relying on its own fields, which are not yet initialized at that point.
   */
  private final void init() {
    setContentView(getLayoutResourceId());

    // Must run before any setRightImage call, because loadRightImage dereferences the provider.
    injectMe(MinutiaeBaseRowView.class, this);

    Resources resources = getResources();
    profilePicSize = resources.getDimensionPixelSize(R.dimen.composer_minutiae_profile_pic_size);
    iconSize = resources.getDimensionPixelSize(R.dimen.composer_minutiae_icon_size);
    chevronSize = resources.getDimensionPixelSize(R.dimen.composer_minutiae_chevron_size);
    textIconGap = resources.getDimensionPixelSize(R.dimen.composer_minutiae_text_icon_minimum_gap);
    chevronDrawable = resources.getDrawable(R.drawable.minutiae_chevron_right);
    // Loaded in a separate call from the thumbnail placeholder so each placeholder object can keep
    // the bounds set below.
    thumbnailPlaceholder = resources.getDrawable(R.drawable.photo_placeholder_dark);
    iconPlaceholder = resources.getDrawable(R.drawable.photo_placeholder_dark);

    // Resize drawable placeholders
    thumbnailPlaceholder.setBounds(new Rect(0, 0, profilePicSize, profilePicSize));
    iconPlaceholder.setBounds(new Rect(0, 0, iconSize, iconSize));

    setGravity(Gravity.CENTER_VERTICAL);

    titleView = (TextView) getView(R.id.minutiae_title);
    subtitleView = getOptionalView(R.id.minutiae_subtitle);
    rightImageView = (DrawableHierarchyView) getView(R.id.minutiae_row_view_right_image);

    // The thumbnail starts at full profile size and the row is at least that tall, and
    // loadThumbnail may later shrink the thumbnail for icons.
    setThumbnailSize(profilePicSize);
    setMinimumHeight(profilePicSize);

    reset();
  }

  @Inject
  public final void setControllerBuilderProvider(
      Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider) {
    this.controllerBuilderProvider = controllerBuilderProvider;
  }

  protected abstract int getLayoutResourceId();

  /**
   * Hides the title, subtitle and right image, removes the badge, restores the default background
   * and drops the click listener. The left thumbnail and its padding are not cleared here.
   */
  public void reset() {
    titleView.setVisibility(View.GONE);

    if (subtitleView.isPresent()) {
      subtitleView.get().setVisibility(View.GONE);
    }

    rightImageView.setVisibility(View.GONE);
    setVerified(false);
    setBackgroundResource(R.drawable.composer_minutiae_view_bg);
    setOnClickListener(null);
  }

  public MinutiaeBaseRowView setProfileImage(@Nullable Uri imageUri) {
    loadThumbnail(imageUri, thumbnailPlaceholder, profilePicSize);
    return this;
  }

  public MinutiaeBaseRowView setIconImage(@Nullable Uri imageUri) {
    loadThumbnail(imageUri, iconPlaceholder, iconSize);
    return this;
  }

  /**
   * Sets the right image of the row, shown in {@link MinutiaeBaseRowView#rightImageView}.
   */
  public MinutiaeBaseRowView setRightImage(@Nullable Uri imageUri) {
    loadRightImage(imageUri, iconPlaceholder, iconSize);
    return this;
  }

  public MinutiaeBaseRowView setTitle(@Nullable String title) {
    setTextOrHide(titleView, title);
    return this;
  }

  public MinutiaeBaseRowView setSubtitle(@Nullable String subtitle) {
    // Throws IllegalArgumentException when the layout has no subtitle view, even when subtitle is
    // null.
    Preconditions.checkArgument(subtitleView.isPresent());
    setTextOrHide(subtitleView.get(), subtitle);
    return this;
  }

  public MinutiaeBaseRowView setVerified(boolean isVerified) {
    // The badge is drawn at its intrinsic size at the right of the title. false clears any right
    // compound drawable.
    Drawable badge = isVerified ? getResources().getDrawable(R.drawable.verified_badge_s) : null;
    titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, badge, null);
    return this;
  }

  private void setTextOrHide(TextView view, @Nullable String text) {
    // Text that StringUtil.isEmpty reports as empty hides the view; any other text is set and
    // shown.
    if (StringUtil.isEmpty(text)) {
      view.setVisibility(View.GONE);
    } else {
      view.setText(text);
      view.setVisibility(View.VISIBLE);
    }
  }

  private void loadThumbnail(@Nullable Uri imageUri, Drawable placeholder, int imageSize) {
    // A null URI leaves the previous thumbnail, padding and size in place.
    if (imageUri != null) {
      // Adjust the thumbnail padding so that {@code imageSize} will be centered in
      // a  {@code profilePicSize} view
      int thumbnailPadding = (profilePicSize - imageSize) / 2;
      // Only the left padding changes; the other three sides keep their current values.
      setPadding(thumbnailPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
      // Keep at least {@code textIconGap} between the thumbnail and the text.
      setThumbnailPadding(Math.max(thumbnailPadding, textIconGap));
      setThumbnailSize(imageSize);
      setThumbnailUri(imageUri);
      setThumbnailGravity(Gravity.CENTER_VERTICAL);
      setThumbnailPlaceholderDrawable(placeholder);
    }
  }

  private void loadRightImage(@Nullable Uri imageUri, Drawable placeholder, int imageSize) {
    if (imageUri != null) {
      // Uses the same centering arithmetic as loadThumbnail, but the padding goes on all four
      // sides of the right image view.
      int padding = (profilePicSize - imageSize) / 2;
      rightImageView.setPadding(padding, padding, padding, padding);
      GenericDrawableHierarchy hierarchy =
          new GenericDrawableHierarchyBuilder(getResources())
              .setPlaceholderImage(placeholder)
              .build();

      rightImageView.setDrawableHierarchy(hierarchy);
      // A fresh builder is taken per call, and only the analytics context is shared.
      DrawableHierarchyController builderController = controllerBuilderProvider.get()
          .setAnalyticsTagContext(analyticsTagContext)
          .setImageParams(FetchImageParams.fromUri(imageUri))
          .build();

      rightImageView.setController(builderController);
      rightImageView.setVisibility(View.VISIBLE);
    }
  }

  private static <T extends View> void injectMe(Class<T> targetClass, T target) {
    injectMembers(targetClass, target, target.getContext());
  }

  /**
   * Looks up the injector from the view's context and sets the provider. target must be a
   * MinutiaeBaseRowView, or the cast throws ClassCastException.
   */
  private static void injectMembers(Class mClass, Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    MinutiaeBaseRowView targetView = (MinutiaeBaseRowView) target;
    targetView.setControllerBuilderProvider(
        DrawableHierarchyControllerBuilder.getProvider(injector));
  }
}
