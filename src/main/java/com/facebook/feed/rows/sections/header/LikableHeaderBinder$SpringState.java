package com.facebook.feed.rows.sections.header;

import com.facebook.widget.springbutton.TouchSpring;

import javax.annotation.Nullable;

/**
 * The press spring of a story's Like Page button, kept in the list's state so that the rows that
 * show the story share it.
 */
public class LikableHeaderBinder$SpringState {
  @Nullable public TouchSpring touchSpring;
}
