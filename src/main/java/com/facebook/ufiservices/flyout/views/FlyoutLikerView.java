/*
 * A vertical liker row that finds its image, name and divider views once, after inflating the
 * layout. Callers bind an actor to fill it, show or hide the divider by the row's position, and
 * may attach an image-download listener.
 */
package com.facebook.ufiservices.flyout.views;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;

/**
 * One person who likes the story: profile picture and name, with a divider above all rows but
 * the first.
 */
public class FlyoutLikerView extends CustomLinearLayout {
  private final UrlImage profileImage;
  private final TextView nameView;
  private final View divider;

  public FlyoutLikerView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setContentView(R.layout.flyout_liker_row_view);
    profileImage = getView(R.id.flyout_liker_image);
    nameView = getView(R.id.flyout_liker_name);
    divider = getView(R.id.flyout_liker_divider);
  }

  /**
   * Hands the listener to the profile picture, so a caller can react when that image downloads.
   */
  public void setImageLoadListener(UrlImage.OnImageDownloadListener listener) {
    profileImage.setOnImageDownloadListener(listener);
  }

  /**
   * GONE rather than INVISIBLE, so a hidden divider takes no space in the vertical row.
   */
  public void setHideDivider(boolean hideDivider) {
    divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
  }

  public void bindActor(GraphQLActor actor) {
    nameView.setText(actor.getSafeName());
    // An actor without a profile image URI sets null params instead of keeping the params of the
    // actor bound before.
    profileImage.setImageParams(
        actor.hasProfileImageUri() ? Uri.parse(actor.getProfileImageUri()) : null);
  }
}
