package com.facebook.timeline.event;

/**
 * The viewer chose to change the profile picture from their photos.
 */
public class EditPhotoEvents$ProfilePhotoEditClickedEvent extends TimelineHeaderEvent {
}
