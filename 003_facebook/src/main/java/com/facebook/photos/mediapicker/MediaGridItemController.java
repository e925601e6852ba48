/*
 * Binds one media item to a grid cell. A photo gets a selection check box, any other item gets a
 * play icon, and the thumbnail gets an accessibility description that includes the item's date.
 * The environment starts as MediaPickerEnvironment.DEFAULT, so setEnvironment must be called
 * before bind for single-photo mode to hide the check box. setSelectedState updates the box
 * without calling the checked-change listener, so only the user's own taps reach it.
 */
package com.facebook.photos.mediapicker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.ipc.media.MediaItem;
import com.facebook.widget.PhotoToggleButton;

public class MediaGridItemController extends GridItemController {
  private ImageView videoPlayIcon;
  private PhotoToggleButton checkIcon;
  /**
   * Read on every bind; replacing it affects only later binds, not the cell as already shown.
   */
  private MediaPickerEnvironment environment = MediaPickerEnvironment.DEFAULT;

  public MediaGridItemController(View view) {
    super(view);
    checkIcon = (PhotoToggleButton) view.findViewById(R.id.check_icon);
    checkIcon.setOnCheckedChangeListener(this);
    // Hidden until bind decides whether the item is a selectable photo.
    checkIcon.setVisibility(View.GONE);

    videoPlayIcon = (ImageView) view.findViewById(R.id.video_play_icon);

    // initialize the video play icon in a way that prevents it from responding to clicks.
    videoPlayIcon.setEnabled(false);

    videoPlayIcon.setVisibility(View.GONE);
    videoPlayIcon.setClickable(false);
  }

  public final void setEnvironment(MediaPickerEnvironment environment) {
    this.environment = environment;
  }

  @Override
  public final void bind(MediaItem mediaItem) {
    super.bind(mediaItem);

    // Any type other than PHOTO is treated as a video.
    if (mediaItem.getType() == MediaItem.MediaType.PHOTO) {
      // Reset the selection state left over from a previous binding.
      if (checkIcon.isChecked()) {
        // Only when checked, because the same controller may be bound to a new item while still
        // showing the previous selection.
        setSelectedState(false);
      }
      // In single-photo mode the box stays hidden even for photos.
      if (environment.isSinglePhoto()) {
        checkIcon.setVisibility(View.GONE);
      } else {
        checkIcon.setVisibility(View.VISIBLE);
      }
      videoPlayIcon.setVisibility(View.GONE);
    } else {
      checkIcon.setVisibility(View.GONE);
      videoPlayIcon.setVisibility(View.VISIBLE);
    }
    updateContentDescription(mediaItem);
  }

  private void updateContentDescription(MediaItem mediaItem) {
    ImageView thumbnailView = getImageView();
    Context context = thumbnailView.getContext();
    long timeSinceEpochIn_ms = mediaItem.getTimestamp();
    String date = DefaultTimeFormatUtil.formatTime(context,
        TimeFormatUtil.TimeFormatStyle.MONTH_DAY_YEAR_STYLE,
        timeSinceEpochIn_ms);
    // The chosen string is a format pattern, and the formatted date is its one argument, so photo
    // and video text differ only in the pattern.
    int stringId = (mediaItem.getType() == MediaItem.MediaType.PHOTO) ?
        R.string.photo_description : R.string.video_description;
    String contentDescription =
        StringLocaleUtil.format(thumbnailView.getResources().getString(stringId), date);
    thumbnailView.setContentDescription(contentDescription);
  }

  @Override
  public final void setSelectedState(boolean isSelected) {
    // Change the checked state without notifying the listener.
    checkIcon.setOnCheckedChangeListener(null);
    checkIcon.setChecked(isSelected);
    // Reattached right away so that later taps by the user still notify the listener.
    checkIcon.setOnCheckedChangeListener(this);
  }

  @Override
  protected final void hide() {
    // INVISIBLE rather than GONE keeps the cell's layout space while the thumbnail is hidden.
    getImageView().setVisibility(View.INVISIBLE);
  }

  @Override
  protected final void show() {
    getImageView().setVisibility(View.VISIBLE);
  }
}
