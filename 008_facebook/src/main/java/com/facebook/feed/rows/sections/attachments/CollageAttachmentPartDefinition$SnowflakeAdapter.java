package com.facebook.feed.rows.sections.attachments;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Window;

import com.facebook.common.util.ContextUtils;
import com.facebook.feed.rows.SnowflakeLauncherHelper$SnowflakeAnimationAdapter;
import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.CollageLayoutCalculator;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.photos.galleryutil.Measuring;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * maps media ids to collage indices; an id not shown in the collage yields null, or no action for
 * hidePhoto
 */
class CollageAttachmentPartDefinition$SnowflakeAdapter
  implements SnowflakeLauncherHelper$SnowflakeAnimationAdapter
{
  private final ImmutableList<GraphQLStoryAttachment> attachments;
  private final CollageLayoutCalculator layoutCalculator;
  private final GraphQLStoryAttachment storyAttachment;
  private final CollageAttachmentView view;
  private final FeedImageLoader imageLoader;

  public CollageAttachmentPartDefinition$SnowflakeAdapter(GraphQLStoryAttachment paramGraphQLStoryAttachment, CollageAttachmentView paramCollageAttachmentView, CollageLayoutCalculator paramCollageLayoutCalculator, ImmutableList<GraphQLStoryAttachment> paramImmutableList, FeedImageLoader paramFeedImageLoader)
  {
    this.storyAttachment = paramGraphQLStoryAttachment;
    this.view = paramCollageAttachmentView;
    this.layoutCalculator = paramCollageLayoutCalculator;
    this.attachments = paramImmutableList;
    this.imageLoader = paramFeedImageLoader;
  }

  @Override
  @Nullable
  public final Rect getPhotoRect(String paramString)
  {
    int i = indexOfMedia(paramString);
    // null both when the id is not in the collage and when the view has no rect for that index
    return i < 0 ? null : getPhotoBounds(this.view, i);
  }

  @Override
  public final void showAllPhotos()
  {
    this.view.showAllPhotos();
  }

  @Override
  public final void hidePhoto(String paramString)
  {
    int i = indexOfMedia(paramString);
    if (i >= 0)
      this.view.hidePhoto(i);
  }

  @Override
  @Nullable
  public final FetchImageParams getFetchImageParams(String paramString)
  {
    int i = indexOfMedia(paramString);
    // same arguments as in the binder's prepare, so the request matches the prefetched one
    return i < 0 ? null : this.imageLoader.getAlbumImageParams(this.storyAttachment, this.attachments.get(i));
  }

  // bounds of the photo, moved by the view's offset in its window
  @Nullable
  private static Rect getPhotoBounds(CollageAttachmentView paramCollageAttachmentView, int paramInt)
  {
    Rect localRect1 = paramCollageAttachmentView.getPhotoRect(paramInt);
    if (localRect1 == null)
      return null;
    // copied so that offsetting it does not change the rect the view returned
    Rect localRect2 = new Rect(localRect1);
    Window localWindow = ContextUtils.findContextOfType(paramCollageAttachmentView.getContext(), Activity.class).getWindow();
    Rect localRect3 = Measuring.measureViewRect(localWindow, paramCollageAttachmentView);
    // a photo at (10, 20) inside a view that sits at (0, 300) in the window comes out at (10, 320)
    localRect2.offset(localRect3.left, localRect3.top);
    return localRect2;
  }

  /**
   * linear scan; the first match wins when ids repeat, and -1 means not found
   */
  private int indexOfMedia(String paramString)
  {
    for (int i = 0; i < this.attachments.size(); i++)
    {
      if (paramString.equals(this.attachments.get(i).getMedia().getId()))
        return i;
    }
    return -1;
  }
}
