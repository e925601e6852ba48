/*
 * Answers the animated photo viewer's questions about one collage view, keyed by media id. Each
 * query first maps the id to its position in the attachments list by linear search. When the id is
 * found, the query reads that photo's on-screen rectangle, hides the photo, or rebuilds its image
 * params; an unknown id gives null or does nothing. The list must be in the same order as the
 * view's photos, because the index goes to the view unchanged.
 */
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

class CollageAttachmentPartDefinition$SnowflakeAdapter
  implements SnowflakeLauncherHelper$SnowflakeAnimationAdapter
{
  private final ImmutableList<GraphQLStoryAttachment> attachments;
  private final CollageLayoutCalculator layoutCalculator;
  private final GraphQLStoryAttachment storyAttachment;
  private final CollageAttachmentView view;
  private final FeedImageLoader imageLoader;

  public CollageAttachmentPartDefinition$SnowflakeAdapter(GraphQLStoryAttachment storyAttachment, CollageAttachmentView view, CollageLayoutCalculator layoutCalculator, ImmutableList<GraphQLStoryAttachment> attachments, FeedImageLoader imageLoader)
  {
    this.storyAttachment = storyAttachment;
    this.view = view;
    this.layoutCalculator = layoutCalculator;
    this.attachments = attachments;
    this.imageLoader = imageLoader;
  }

  @Override
  @Nullable
  public final Rect getPhotoRect(String mediaId)
  {
    // A negative index means the id is not in this collage, and it is reported as null.
    int i = indexOfMedia(mediaId);
    return i < 0 ? null : getPhotoBounds(this.view, i);
  }

  @Override
  public final void showAllPhotos()
  {
    this.view.showAllPhotos();
  }

  @Override
  public final void hidePhoto(String mediaId)
  {
    int i = indexOfMedia(mediaId);
    if (i >= 0)
      this.view.hidePhoto(i);
  }

  @Override
  @Nullable
  public final FetchImageParams getFetchImageParams(String mediaId)
  {
    int i = indexOfMedia(mediaId);
    // Rebuilt from the loader with the same two arguments the binder passes during prepare, rather
    // than read from a cache.
    return i < 0 ? null : this.imageLoader.getAlbumImageParams(this.storyAttachment, this.attachments.get(i));
  }

  // bounds of the photo, moved by the view's offset in its window
  @Nullable
  private static Rect getPhotoBounds(CollageAttachmentView collageView, int index)
  {
    Rect photoRect = collageView.getPhotoRect(index);
    // A null rectangle from the view is passed straight through.
    if (photoRect == null)
      return null;
    // Copied so the offset below leaves the view's own rectangle untouched.
    Rect bounds = new Rect(photoRect);
    // The window of the Activity found from the view's context is used to measure where the view
    // sits.
    Window window = ContextUtils.findContextOfType(collageView.getContext(), Activity.class).getWindow();
    Rect viewRect = Measuring.measureViewRect(window, collageView);
    // E.g. a photo at (10, 20) inside a view placed at (0, 300) in the window ends up at (10,
    // 320).
    bounds.offset(viewRect.left, viewRect.top);
    return bounds;
  }

  private int indexOfMedia(String mediaId)
  {
    // The first match wins, and -1 means no attachment's media id matched. mediaId itself must not
    // be null, since equals is called on it.
    for (int i = 0; i < this.attachments.size(); i++)
    {
      if (mediaId.equals(this.attachments.get(i).getMedia().getId()))
        return i;
    }
    return -1;
  }
}
