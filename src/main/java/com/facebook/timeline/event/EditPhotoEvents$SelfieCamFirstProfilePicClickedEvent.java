package com.facebook.timeline.event;

/**
 * The viewer without a profile picture chose to take one with the selfie camera.
 */
public class EditPhotoEvents$SelfieCamFirstProfilePicClickedEvent extends TimelineHeaderEvent {
}
