package com.facebook.feed.ui;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.widget.ListViewFriendlyViewPager;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The pages of a feed album: one {@link NewsFeedAlbumImageView} per photo attachment, showing the
 * attachment's album-sized image.
 */
public class NewsFeedImagePagerAdapter extends PagerAdapter {
  private final FeedImageLoader imageLoader;
  private List<GraphQLStoryAttachment> attachments = ImmutableList.of();
  @Nullable private ListViewFriendlyViewPager viewPager;

  @Inject
  public NewsFeedImagePagerAdapter(FeedImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }

  public static NewsFeedImagePagerAdapter getInstance(InjectorLike injector) {
    return new NewsFeedImagePagerAdapter(FeedImageLoader.getInstance(injector));
  }

  /**
   * The pager that shows these pages; setCurrentImage moves it.
   */
  public void setViewPager(ListViewFriendlyViewPager viewPager) {
    this.viewPager = viewPager;
  }

  public void setAttachments(@Nullable List<GraphQLStoryAttachment> attachments) {
    this.attachments = attachments == null ? ImmutableList.<GraphQLStoryAttachment>of() : attachments;
    notifyDataSetChanged();
  }

  /**
   * Moves the pager to the page showing the given image; to the first page when no page shows
   * it (or the key is null).
   */
  public void setCurrentImage(@Nullable ImageCacheKey imageKey) {
    if (viewPager == null) {
      return;
    }
    int position = 0;
    if (imageKey != null) {
      for (int i = 0; i < attachments.size(); i++) {
        GraphQLImage image = imageOf(attachments.get(i));
        if (image != null && image.getUriString() != null
            && imageKey.equals(new ImageCacheKey(Uri.parse(image.getUriString())))) {
          position = i;
          break;
        }
      }
    }
    viewPager.setCurrentItem(position);
  }

  @Override
  public int getCount() {
    return attachments.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    NewsFeedAlbumImageView page = new NewsFeedAlbumImageView(container.getContext());
    GraphQLStoryAttachment attachment = attachments.get(position);
    if (attachment != null && attachment.getMedia() != null) {
      page.getUrlImage().setImageParams(
          imageLoader.getImageParams(attachment.getMedia(), FeedImageLoader.FeedImageType.Album));
    }
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public int getItemPosition(Object object) {
    // Pages are rebuilt when the attachments change.
    return POSITION_NONE;
  }

  @Nullable
  private GraphQLImage imageOf(@Nullable GraphQLStoryAttachment attachment) {
    if (attachment == null || attachment.getMedia() == null) {
      return null;
    }
    // The image the album remembers per story when its page is selected.
    return attachment.getMedia().getImage();
  }
}
