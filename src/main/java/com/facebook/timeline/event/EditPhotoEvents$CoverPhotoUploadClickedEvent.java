package com.facebook.timeline.event;

/**
 * The viewer chose to upload a new cover photo.
 */
public class EditPhotoEvents$CoverPhotoUploadClickedEvent extends TimelineHeaderEvent {
}
