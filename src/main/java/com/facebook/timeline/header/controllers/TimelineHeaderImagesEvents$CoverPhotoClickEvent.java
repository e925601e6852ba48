package com.facebook.timeline.header.controllers;

import com.facebook.timeline.event.TimelineHeaderEvent;

/**
 * The viewer tapped the cover photo in the timeline header.
 */
public class TimelineHeaderImagesEvents$CoverPhotoClickEvent extends TimelineHeaderEvent {
}
