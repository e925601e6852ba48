/*
 * Pages of a premium videos pager, one per video: getViewType describes the single kind of page
 * view, a UrlImage, and bindView points a given page view at one video's image.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.view.View;

import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.widget.images.UrlImage;

/**
 * Pager adapter over the videos of a premium videos feed unit: each page shows one video's
 * image.
 */
public class PremiumVideosFeedUnitPagerAdapter extends FeedRecyclablePagerAdapter<GraphQLVideo> {
  /**
   * One instance per adapter, so every page of this adapter reports the same view class, and each
   * new page is a bare UrlImage.
   */
  private final ViewType viewType = new ViewType() {
    @Override
    public Class getViewClass() {
      return UrlImage.class;
    }

    @Override
    public View createView(Context context) {
      return new UrlImage(context);
    }
  };

  public PremiumVideosFeedUnitPagerAdapter(RecyclableViewPoolManager recyclableViewPoolManager) {
    super(recyclableViewPoolManager);
  }

  @Override
  protected ViewType getViewType() {
    return viewType;
  }

  @Override
  protected void bindView(View view, GraphQLVideo video, int position) {
    // A video with no image sets null params on the page, so the page gets no image from that
    // video.
    GraphQLImage image = video.getImage();
    ((UrlImage) view).setImageParams(image != null ? image.getUri() : null);
  }
}
