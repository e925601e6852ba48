package com.facebook.timeline.event;

/**
 * The viewer chose to upload a new profile picture.
 */
public class EditPhotoEvents$ProfilePicUploadClickedEvent extends TimelineHeaderEvent {
}
