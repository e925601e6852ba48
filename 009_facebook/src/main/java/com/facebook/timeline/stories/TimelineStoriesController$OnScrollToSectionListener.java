/*
 * Callback told which section index to scroll to and whether that section is expanded.
 */
package com.facebook.timeline.stories;

public interface TimelineStoriesController$OnScrollToSectionListener {
    void onScrollToSection(int sectionIndex, boolean expanded);
}
