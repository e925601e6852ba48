package com.facebook.photos.simplepicker;

/**
 * Keys of the simple picker's background tasks in its TasksManager.
 */
public enum SimplePickerTaskId {
  MEDIA_STORE_QUERY
}
