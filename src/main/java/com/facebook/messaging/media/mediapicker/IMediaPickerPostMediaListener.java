package com.facebook.messaging.media.mediapicker;

/**
 * What the media picker tells once the picked media is posted. The app binds none (its provider
 * gives null), so the picker posts without telling anyone.
 */
public interface IMediaPickerPostMediaListener {
}
