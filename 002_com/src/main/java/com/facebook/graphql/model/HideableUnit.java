/*
 * Feed units whose visibility state and visible height can be read and changed, alone or together
 * with a time through setVisibilityWithTime; each unit also gives a hideable token and a clone.
 * JSON ignores the getters and setters.
 */
package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

public interface HideableUnit extends FeedTrackable, FeedUnit {
    Object clone();

    @JsonIgnore
    String getHideableToken();

    @JsonIgnore
    HideableUnit$StoryVisibility getStoryVisibility();

    @JsonIgnore
    int getVisibleHeight();

    @JsonIgnore
    void setStoryVisibility(HideableUnit$StoryVisibility storyVisibility);

    @JsonIgnore
    void setVisibilityWithTime(long time, HideableUnit$StoryVisibility storyVisibility, int visibleHeight);

    @JsonIgnore
    void setVisibleHeight(int visibleHeight);
}
