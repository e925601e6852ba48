/*
 * Builds its whole view tree in the constructor: a padded vertical column with an image container,
 * title, subtitle, a row of friend faces beside social context text, and an end-aligned button
 * row, under a close button overlaid at the frame's top end. Each optional part except the primary
 * button starts GONE and shows only once given content or turned on, and the has methods read
 * those visibilities back, so they report what is on screen. The close button and dismiss only
 * notify the OnDismissListener; the card stays where it is unless the listener removes it.
 */
package com.facebook.fbui.widget.megaphone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.widget.images.UrlImage;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A promotion card: an optional image, a title, a subtitle, an optional social context with the
 * faces of friends, and up to two buttons; a close button in the corner dismisses it. What to do
 * on a dismissal is up to the {@link OnDismissListener}.
 */
public class Megaphone extends FrameLayout {

  /**
   * Told when the megaphone is dismissed (its close button, or {@link #dismiss}).
   */
  public interface OnDismissListener {
    void onDismiss(Megaphone megaphone);
  }

  /**
   * Converted through dp, so at density 2.0 each face is 48 px square.
   */
  private static final int FACE_SIZE_DP = 24;

  private final FrameLayout imageContainer;
  private final TextView titleView;
  private final TextView subtitleView;
  private final LinearLayout facepileView;
  private final TextView socialContextView;
  private final Button primaryButton;
  private final Button secondaryButton;
  private final ImageButton closeButton;
  @Nullable private OnDismissListener onDismissListener;

  public Megaphone(Context context) {
    this(context, null);
  }

  public Megaphone(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public Megaphone(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    // dp rounds value times density, so 12 becomes 24 px at density 2.0 and 18 px at 1.5.
    int padding = dp(12);
    content.setPadding(padding, padding, padding, padding);

    imageContainer = new FrameLayout(context);
    imageContainer.setVisibility(GONE);
    content.addView(imageContainer);

    titleView = new TextView(context);
    titleView.setVisibility(GONE);
    content.addView(titleView);

    subtitleView = new TextView(context);
    subtitleView.setVisibility(GONE);
    content.addView(subtitleView);

    LinearLayout socialRow = new LinearLayout(context);
    socialRow.setGravity(Gravity.CENTER_VERTICAL);
    facepileView = new LinearLayout(context);
    facepileView.setVisibility(GONE);
    socialRow.addView(facepileView);
    socialContextView = new TextView(context);
    socialContextView.setVisibility(GONE);
    socialRow.addView(socialContextView);
    content.addView(socialRow);

    LinearLayout buttonRow = new LinearLayout(context);
    // The secondary button is added before the primary, so with END gravity the primary sits at
    // the far end.
    buttonRow.setGravity(Gravity.END);
    secondaryButton = new Button(context);
    secondaryButton.setVisibility(GONE);
    buttonRow.addView(secondaryButton);
    primaryButton = new Button(context);
    // Not hidden like the other optional parts, so hasPrimaryButton is true until
    // setShowPrimaryButton(false).
    buttonRow.addView(primaryButton);
    content.addView(buttonRow);

    addView(content, new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    closeButton = new ImageButton(context);
    closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    closeButton.setBackgroundDrawable(null);
    closeButton.setVisibility(GONE);
    closeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    // Added after the content so it is drawn above it.
    addView(closeButton, new LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.TOP | Gravity.END));
  }

  private int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }

  private static void setText(TextView view, @Nullable CharSequence text) {
    view.setText(text);
    // Null or empty text hides the view, which also makes the matching has method return false.
    view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
  }

  public void setTitle(@Nullable CharSequence title) {
    setText(titleView, title);
  }

  public void setTitleMaxLines(int maxLines) {
    titleView.setMaxLines(maxLines);
  }

  public void setSubtitle(@Nullable CharSequence subtitle) {
    setText(subtitleView, subtitle);
  }

  public void setSubtitleMaxLines(int maxLines) {
    subtitleView.setMaxLines(maxLines);
  }

  public void setSocialContext(@Nullable CharSequence socialContext) {
    setText(socialContextView, socialContext);
  }

  public void setSocialContextMaxLines(int maxLines) {
    socialContextView.setMaxLines(maxLines);
  }

  /** The pictures of the friends of the social context; null or empty shows none. */
  public void setFacepileUrls(@Nullable List<String> urls) {
    // Clearing first makes each call replace the faces rather than add to them.
    facepileView.removeAllViews();
    if (urls == null || urls.isEmpty()) {
      facepileView.setVisibility(GONE);
      return;
    }
    int size = dp(FACE_SIZE_DP);
    for (String url : urls) {
      UrlImage face = new UrlImage(getContext());
      face.setImageParams(Uri.parse(url));
      // Three URLs at density 2.0 give three 48 px squares, each with an 8 px right margin: 168 px
      // in all.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
      params.rightMargin = dp(4);
      facepileView.addView(face, params);
    }
    facepileView.setVisibility(VISIBLE);
  }

  /** The image at the top; null shows none. */
  public void setImageDrawable(@Nullable Drawable drawable) {
    if (drawable == null) {
      setImageView(null);
      return;
    }
    // A new ImageView is made on each call; setImageView discards the previous one.
    ImageView imageView = new ImageView(getContext());
    imageView.setImageDrawable(drawable);
    setImageView(imageView);
  }

  /** A view of the caller's in the image's place; null shows none. */
  public void setImageView(@Nullable View imageView) {
    // Clearing keeps at most one view in the container.
    imageContainer.removeAllViews();
    if (imageView == null) {
      imageContainer.setVisibility(GONE);
      return;
    }
    imageContainer.addView(imageView);
    imageContainer.setVisibility(VISIBLE);
  }

  public void setPrimaryButtonText(@Nullable CharSequence text) {
    // Unlike setTitle, this leaves visibility alone; the buttons show or hide only through the
    // setShow methods.
    primaryButton.setText(text);
  }

  public void setSecondaryButtonText(@Nullable CharSequence text) {
    secondaryButton.setText(text);
  }

  public void setShowPrimaryButton(boolean show) {
    primaryButton.setVisibility(show ? VISIBLE : GONE);
  }

  public void setShowSecondaryButton(boolean show) {
    secondaryButton.setVisibility(show ? VISIBLE : GONE);
  }

  public void setShowCloseButton(boolean show) {
    closeButton.setVisibility(show ? VISIBLE : GONE);
  }

  public void setOnPrimaryButtonClickListener(@Nullable OnClickListener listener) {
    primaryButton.setOnClickListener(listener);
  }

  public void setOnSecondaryButtonClickListener(@Nullable OnClickListener listener) {
    secondaryButton.setOnClickListener(listener);
  }

  public void setOnDismissListener(@Nullable OnDismissListener listener) {
    this.onDismissListener = listener;
  }

  /** Tells the listener the megaphone was dismissed; hiding it is the listener's job. */
  public void dismiss() {
    // With no listener set, the call does nothing.
    if (onDismissListener != null) {
      onDismissListener.onDismiss(this);
    }
  }

  public boolean hasTitle() {
    return titleView.getVisibility() == VISIBLE;
  }

  public boolean hasSubtitle() {
    return subtitleView.getVisibility() == VISIBLE;
  }

  public boolean hasSocialContext() {
    return socialContextView.getVisibility() == VISIBLE;
  }

  public boolean hasPrimaryButton() {
    return primaryButton.getVisibility() == VISIBLE;
  }

  public boolean hasSecondaryButton() {
    return secondaryButton.getVisibility() == VISIBLE;
  }
}
