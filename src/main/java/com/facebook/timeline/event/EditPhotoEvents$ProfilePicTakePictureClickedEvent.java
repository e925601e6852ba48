package com.facebook.timeline.event;

/**
 * The viewer chose to take a new profile picture.
 */
public class EditPhotoEvents$ProfilePicTakePictureClickedEvent extends TimelineHeaderEvent {
}
