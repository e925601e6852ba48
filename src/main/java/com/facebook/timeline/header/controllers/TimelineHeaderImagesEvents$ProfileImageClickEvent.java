package com.facebook.timeline.header.controllers;

import com.facebook.timeline.event.TimelineHeaderEvent;

/**
 * The viewer tapped the profile picture in the timeline header.
 */
public class TimelineHeaderImagesEvents$ProfileImageClickEvent extends TimelineHeaderEvent {
}
