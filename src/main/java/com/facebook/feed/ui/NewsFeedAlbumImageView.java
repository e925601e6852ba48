package com.facebook.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.widget.images.UrlImage;

/**
 * One page of a feed album's photo pager: the photo's image, filling the page. Pooled with the
 * feed's other recyclable views.
 */
public class NewsFeedAlbumImageView extends FrameLayout {
  private final UrlImage urlImage;

  public NewsFeedAlbumImageView(Context context) {
    this(context, null);
  }

  public NewsFeedAlbumImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    urlImage = new UrlImage(context);
    addView(urlImage, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /** The view showing the photo. */
  public UrlImage getUrlImage() {
    return urlImage;
  }
}
