/*
 * Callback the grid adapter calls with the media item of a tapped cell.
 */
package com.facebook.messaging.media.mediapicker;

import com.facebook.ipc.media.MediaItem;

public interface MediaPickerGridAdapter$OnItemClickListener {
    void onItemClick(MediaItem mediaItem);
}
