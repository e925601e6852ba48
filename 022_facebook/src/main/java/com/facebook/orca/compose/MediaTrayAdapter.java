package com.facebook.orca.compose;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.thumbnailsource.ThumbnailSource;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.ImmutableList;

/**
 * An adapter that controls and displays each MediaTrayItemView.
 *
 * Maintains a list of MediaItems backing each of the MediaTrayItemViews.
 */
public class MediaTrayAdapter extends BaseAdapter {
  /**
   * Context used to construct new item views.
   */
  private final Context context;

  /* Holds a list of MediaItems backing the MediaTrayItemViews */
  private final ImmutableList<MediaItem> mediaItems;

  /**
   * Passed to every item view this adapter creates.
   */
  private ThumbnailSource thumbnailSource;

  /* The position of the MediaTrayItemView that is in the send/edit button mode */
  private int selectedPosition = GridView.INVALID_POSITION;

  /* The MediaTrayItemView that is currently in the send/edit button mode */
  private MediaTrayItemView selectedItemView;

  /* Click listener for click events on MediaTrayItemviews */
  MediaTrayItemView$MediaTrayItemViewClickListener itemClickListener;

  /**
   * The item list is immutable, so the count and the position-to-item mapping stay fixed for the
   * adapter's life.
   */
  public MediaTrayAdapter(Context context, ImmutableList<MediaItem> mediaItems,
      ThumbnailSource thumbnailSource) {
    this.context = context;
    this.mediaItems = mediaItems;
    this.thumbnailSource = thumbnailSource;
  }

  @Override
  public int getCount() {
    return mediaItems.size();
  }

  /**
   * Returns the MediaItem that backs the MediaTrayItemView.
   *
   * @param position the position of the MediaTrayItemView in the grid.
   * @return MediaItem that backs the MediaTrayItemView, or null if the position is out of range.
   */
  public MediaItem getMediaItem(int position) {
    // Out-of-range positions, including negative ones, yield null instead of throwing.
    return position >= 0 && position < mediaItems.size()
        ? mediaItems.get(position) : null;
  }

  @Override
  public Object getItem(int position) {
    return getMediaItem(position);
  }

  @Override
  public long getItemId(int position) {
    // Out-of-range positions yield -1; otherwise the id comes from the MediaItem itself.
    return position >= 0 && position < mediaItems.size()
        ? this.mediaItems.get(position).getId() : -1L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view is only reused for the same view type, so it already has the right media
    // type; only a null convertView needs a new view.
    MediaTrayItemView mediaTrayItemView = (MediaTrayItemView) convertView;
    int type = getItemViewType(position);
    if (type == 0) {
      if (mediaTrayItemView == null) {
        mediaTrayItemView =
            new MediaTrayItemView(context, MediaResource.Type.PHOTO, this.thumbnailSource);
      }
    } else {
      if (mediaTrayItemView == null) {
        mediaTrayItemView =
            new MediaTrayItemView(context, MediaResource.Type.VIDEO, this.thumbnailSource);
      }
    }

    // The forwarding listener is replaced on every bind, including bind of a recycled view.
    mediaTrayItemView.setMediaTrayItemClickListener(new MediaTrayAdapter$1(this));

    // The position is not range-checked here, unlike getMediaItem.
    MediaItem mediaItem = mediaItems.get(position);
    mediaTrayItemView.setMediaItem(mediaItem);

    return mediaTrayItemView;
  }

  @Override
  public int getViewTypeCount() {
    // Must match the number of distinct values that getItemViewType returns (0 and 1).
    return 2;
  }

  /**
   * @return 0 for photo and 1 for video.
   */
  @Override
  public int getItemViewType(int position) {
    // Any type other than PHOTO is treated as video.
    return mediaItems.get(position).getType() == MediaItem.MediaType.PHOTO ? 0 : 1;
  }

  public void setItemClickListener(MediaTrayItemView$MediaTrayItemViewClickListener itemListener) {
    this.itemClickListener = itemListener;
  }

  /**
   * Hides the buttons on the previously selected view and resets to INVALID_POSITION. Calling it
   * when nothing is selected is harmless.
   */
  public void clearSelection() {
    if (selectedItemView != null) {
      selectedItemView.hideButtons();
    }
    selectedPosition = GridView.INVALID_POSITION;
    selectedItemView = null;
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  /**
   * Clears first, so at most one item shows its buttons at a time. mediaTrayItemView must not be
   * null.
   */
  public void setSelection(int position, MediaTrayItemView mediaTrayItemView) {
    clearSelection();
    selectedItemView = mediaTrayItemView;
    selectedPosition = position;
    selectedItemView.showButtons();
  }

  public MediaResource.Type getMediaType(int position) {
    return toResourceType(mediaItems.get(position).getType());
  }

  /**
   * Any type other than PHOTO maps to VIDEO.
   */
  private MediaResource.Type toResourceType(MediaItem.MediaType mediaType) {
    return mediaType == MediaItem.MediaType.PHOTO
        ? MediaResource.Type.PHOTO
        : MediaResource.Type.VIDEO;
  }
}
