package com.facebook.timeline.protiles.views;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

import javax.annotation.Nullable;

/**
 * One item of a protiles row (a friend or a photo): a square image, a title and a subtitle below
 * it, and for people the viewer can befriend an add-friend badge on the image.
 */
public class ProtilesImageView extends LinearLayout {
  private final SimpleDrawableHierarchyView imageView;
  private final ImageView addFriendView;
  private final TextView titleView;
  private final TextView subtitleView;

  public ProtilesImageView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    FrameLayout imageFrame = new FrameLayout(context);
    imageView = new SimpleDrawableHierarchyView(context);
    imageFrame.addView(imageView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    addFriendView = new ImageView(context);
    addFriendView.setVisibility(View.GONE);
    imageFrame.addView(addFriendView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM | Gravity.END));
    addView(imageFrame, new LayoutParams(0, 0));
    titleView = new TextView(context);
    titleView.setSingleLine();
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    addView(titleView);
    subtitleView = new TextView(context);
    subtitleView.setSingleLine();
    subtitleView.setEllipsize(TextUtils.TruncateAt.END);
    addView(subtitleView);
  }

  /**
   * The side of the square image, in pixels; the texts are as wide.
   */
  public final void setImageSize(int size) {
    View imageFrame = getChildAt(0);
    ViewGroup.LayoutParams params = imageFrame.getLayoutParams();
    params.width = size;
    params.height = size;
    imageFrame.setLayoutParams(params);
    titleView.setMaxWidth(size);
    subtitleView.setMaxWidth(size);
  }

  public final void setImage(@Nullable Uri uri, CallerContext callerContext) {
    imageView.setImageURI(uri, callerContext);
  }

  /**
   * Where a person's face is in the picture, so cropping keeps it; null leaves it centered.
   */
  public final void setProfilePictureFocusPoint(@Nullable PointF focusPoint) {
    imageView.getHierarchy()
        .setActualImageFocusPoint(focusPoint != null ? focusPoint : new PointF(0.5f, 0.5f));
  }

  public final void setTitle(@Nullable String title) {
    setText(titleView, title);
  }

  public final void setSubtitle(@Nullable String subtitle) {
    setText(subtitleView, subtitle);
  }

  private static void setText(TextView view, @Nullable String text) {
    view.setText(text);
    view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }

  /**
   * The badge for adding the person as a friend; null hides it.
   */
  public final void setAddFriendDrawable(@Nullable Drawable drawable) {
    addFriendView.setImageDrawable(drawable);
    addFriendView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
  }

  public final void setOnAddFriendClickListener(@Nullable View.OnClickListener listener) {
    addFriendView.setOnClickListener(listener);
    addFriendView.setClickable(listener != null);
  }
}
