package com.facebook.composer.minutiae.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.DrawableFetchRequest;
import com.facebook.widget.images.RemoteDrawableLoader;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Base View used to render rows.
 *
 * It
 *   - provides a reset() method to make recycling easier
 *   - has a title and a subtitle
 *   - has three fill-able image areas in this view:
 *      - a profile pic
 *      - a glyph
 *      - an icon
 *   - has a chevron and a checkmark that can be shown or hidden
 *   - provides methods for setting these images from remote sources
 *   - doesn't require all areas to be set - by default it hides them when reset() is called
 */
public class MinutiaeBaseRowView extends CustomLinearLayout {
  private TextView titleView;
  private TextView subtitleView;
  private ImageView glyphView;
  private ImageView profilePicView;
  private ImageView chevronView;
  private ImageView iconImageView;
  private ImageView checkmarkView;

  private Drawable iconPlaceholder;
  private Drawable profilePlaceholder;

  private RemoteDrawableLoader remoteDrawableLoader;

  public MinutiaeBaseRowView(Context context) {
    super(context);
    init();
  }

  private final void init() {
    setContentView(R.layout.composer_minutiae_view);
    // Supplies remoteDrawableLoader, which bindImage needs for any non-null URI, so this must run
    // before any image setter.
    FbInjector.inject(MinutiaeBaseRowView.class, this);

    Resources resources = getResources();
    // The profile size uses getDimensionPixelOffset, which truncates, while the icon size uses
    // getDimensionPixelSize, which rounds; 40.5px gives 40 versus 41.
    int profilePicSize = resources.getDimensionPixelOffset(R.dimen.composer_minutiae_profile_pic_size);
    int iconSize = resources.getDimensionPixelSize(R.dimen.composer_minutiae_icon_size);
    // Loaded as two separate drawables so each keeps its own bounds; the glyph and icon share
    // iconPlaceholder.
    profilePlaceholder = resources.getDrawable(R.drawable.photo_placeholder_dark);
    iconPlaceholder = resources.getDrawable(R.drawable.photo_placeholder_dark);
    profilePlaceholder.setBounds(new Rect(0, 0, profilePicSize, profilePicSize));
    iconPlaceholder.setBounds(new Rect(0, 0, iconSize, iconSize));

    titleView = (TextView) getView(R.id.minutiae_title);
    subtitleView = (TextView) getView(R.id.minutiae_subtitle);
    glyphView = (ImageView) getView(R.id.minutiae_glyph);
    profilePicView = (ImageView) getView(R.id.minutiae_profile_pic);
    chevronView = (ImageView) getView(R.id.minutiae_chevron);
    iconImageView = (ImageView) getView(R.id.minutiae_icon_image);
    checkmarkView = (ImageView) getView(R.id.minutiae_checkmark);

    // Set initial state
    reset();
  }

  @Inject
  public final void setRemoteDrawableLoader(RemoteDrawableLoader loader) {
    this.remoteDrawableLoader = loader;
  }

  /**
   * Hide all the views/images of the row and restore its initial state.
   */
  public void reset() {
    // Hides every area and clears the verified badge, background and click listener, so a recycled
    // row carries nothing from its previous use.
    titleView.setVisibility(View.GONE);
    subtitleView.setVisibility(View.GONE);
    glyphView.setVisibility(View.GONE);
    profilePicView.setVisibility(View.GONE);
    chevronView.setVisibility(View.GONE);
    iconImageView.setVisibility(View.GONE);
    checkmarkView.setVisibility(View.GONE);

    setVerified(false);
    setBackgroundResource(R.drawable.composer_minutiae_view_bg);
    setOnClickListener(null);
  }

  /**
   * Setters return this so calls can be chained. A null URI hides the image area.
   */
  public MinutiaeBaseRowView setProfilePic(@Nullable Uri uri) {
    bindImage(profilePicView, uri, profilePlaceholder);
    return this;
  }

  public MinutiaeBaseRowView setGlyph(@Nullable Uri uri) {
    bindImage(glyphView, uri, iconPlaceholder);
    return this;
  }

  public MinutiaeBaseRowView setIcon(@Nullable Uri uri) {
    bindImage(iconImageView, uri, iconPlaceholder);
    return this;
  }

  public MinutiaeBaseRowView setTitle(@Nullable String title) {
    bindText(titleView, title);
    return this;
  }

  public MinutiaeBaseRowView setSubtitle(@Nullable String subtitle) {
    bindText(subtitleView, subtitle);
    return this;
  }

  public MinutiaeBaseRowView setChevronVisible(boolean visible) {
    chevronView.setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  public MinutiaeBaseRowView setCheckmarkVisible(boolean visible) {
    checkmarkView.setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  public MinutiaeBaseRowView setVerified(boolean verified) {
    // The badge is placed at the end of the title at its intrinsic size. A false value removes any
    // compound drawable on the title.
    titleView.setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        verified ? getResources().getDrawable(R.drawable.verified_badge_s) : null,
        null);

    return this;
  }

  /**
   * Setup the text view with the given text, or hide it if the text is empty.
   */
  private void bindText(TextView view, @Nullable String text) {
    // Text that StringUtil.isEmpty treats as empty hides the view, and the previous text stays in
    // place behind it.
    if (StringUtil.isEmpty((CharSequence) text)) {
      view.setVisibility(View.GONE);
    } else {
      view.setText(text);
      view.setVisibility(View.VISIBLE);
    }
  }

  private void bindImage(ImageView view, @Nullable Uri profileImageUri, Drawable placeholder) {
    // A null URI only hides the view; the previously set drawable is kept.
    if (profileImageUri == null) {
      view.setVisibility(View.GONE);
    } else {
      // The loader's drawable is set immediately, with the placeholder sized for this slot.
      view.setImageDrawable(remoteDrawableLoader.load(
          DrawableFetchRequest.newBuilder(profileImageUri).setPlaceholder(placeholder).build()).getDrawable());
      view.setVisibility(View.VISIBLE);
    }
  }

}
