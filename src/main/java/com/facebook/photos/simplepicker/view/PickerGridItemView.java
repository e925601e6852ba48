package com.facebook.photos.simplepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;

/**
 * One cell of the simple picker's grid: the thumbnail of a media item, dimmed while the item is
 * picked, and grey when its thumbnail could not be decoded.
 */
public class PickerGridItemView extends ImageView {
  private static final float SELECTED_ALPHA = 0.5f;
  private static final int FAILED_COLOR = Color.LTGRAY;

  @Nullable private MediaItem mediaItem;
  /** The item's place (from 1) among the picked items, or 0 if it is not picked. */
  private int selectionOrder;

  public PickerGridItemView(Context context) {
    this(context, null);
  }

  public PickerGridItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.CENTER_CROP);
  }

  @Nullable
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  /** Shows the item with its thumbnail, or none yet while it is being decoded. */
  public void setMediaItem(MediaItem mediaItem, @Nullable Bitmap thumbnail) {
    this.mediaItem = mediaItem;
    setImageBitmap(thumbnail);
  }

  /** Shows the item as one whose thumbnail could not be decoded. */
  public void setMediaItemWithFailedDecoding(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
    setImageBitmap(null);
    setBackgroundColor(FAILED_COLOR);
  }

  /** Forgets the item shown, before the view is bound to another. */
  public void clear() {
    mediaItem = null;
    setImageBitmap(null);
    setBackgroundColor(Color.TRANSPARENT);
    unmarkSelected();
  }

  /**
   * @param selectionOrder the item's place (from 1) among the picked items
   * @param animate fade to the picked look rather than switching at once
   */
  public void markSelected(int selectionOrder, boolean animate) {
    this.selectionOrder = selectionOrder;
    setSelected(true);
    setContentDescription(String.valueOf(selectionOrder));
    if (animate) {
      animate().alpha(SELECTED_ALPHA);
    } else {
      setAlpha(SELECTED_ALPHA);
    }
  }

  public void unmarkSelected() {
    selectionOrder = 0;
    setSelected(false);
    setContentDescription(null);
    animate().cancel();
    setAlpha(1f);
  }
}
