package com.facebook.timeline.event;

/**
 * The viewer chose to change the cover photo from their photos.
 */
public class EditPhotoEvents$CoverPhotoEditClickedEvent extends TimelineHeaderEvent {
}
