package com.facebook.photos.mediapicker;

import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.ipc.media.MediaItem;
import com.facebook.widget.PhotoToggleButton;

import javax.annotation.Nullable;

/**
 * Base of a media picker grid cell: holds the cell's thumbnail view and its bound media item, and
 * reports the user's taps on the cell's check toggle to its selection listener. Subclasses show
 * the selection state and hide or show the cell.
 */
public abstract class GridItemController implements PhotoToggleButton.OnCheckedChangeListener {
  private final View view;
  private final ImageView imageView;
  @Nullable private MediaItem mediaItem;
  @Nullable private GridItemController$OnSelectionChangedListener selectionListener;

  public GridItemController(View view) {
    this.view = view;
    this.imageView = (ImageView) view.findViewById(R.id.image_view);
  }

  public void bind(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Nullable
  public final MediaItem getMediaItem() {
    return mediaItem;
  }

  public final View getView() {
    return view;
  }

  public final ImageView getImageView() {
    return imageView;
  }

  public final void setSelectionListener(
      @Nullable GridItemController$OnSelectionChangedListener selectionListener) {
    this.selectionListener = selectionListener;
  }

  /** A tap before the first bind is ignored. */
  @Override
  public void onCheckedChanged(PhotoToggleButton button, boolean isChecked) {
    if (selectionListener != null && mediaItem != null) {
      selectionListener.onSelectionChanged(this, isChecked);
    }
  }

  /** Shows the selection state without reporting it to the listener. */
  public abstract void setSelectedState(boolean isSelected);

  protected abstract void hide();

  protected abstract void show();
}
