/*
 * Shows a video thumbnail fetched from a URL, cropped to fill its bounds, with a centered play
 * icon laid over it as a child view.
 */
package com.facebook.photos.albums.video.ui;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.widget.images.UrlImage;

public class VideoGridView extends UrlImage {

  private ImageView playIconView;

  public VideoGridView(final Context context) {
    super(context);

    setUpViews();
  }

  private void setUpViews() {
    setScaleType(ImageView.ScaleType.CENTER_CROP); // set to fill the expected space

    // The placeholder is fitted rather than cropped, so the whole placeholder stays visible
    // instead of being clipped.
    setPlaceHolderScaleType(ImageView.ScaleType.FIT_CENTER);

    playIconView = new ImageView(getContext());
    playIconView.setScaleType(ImageView.ScaleType.CENTER);
    playIconView.setImageResource(R.drawable.video_album_thumbnail_play_icon);
    // Added after the image settings; a later child draws over earlier content, so the icon sits
    // on top of the thumbnail.
    addView(playIconView);
  }

  public final void loadImage(final GraphQLImage videoThumbnailImage) {

    // Only the image's URI is used, and a null image throws NullPointerException here.
    setImageParams(videoThumbnailImage.getUri());

  }
}
