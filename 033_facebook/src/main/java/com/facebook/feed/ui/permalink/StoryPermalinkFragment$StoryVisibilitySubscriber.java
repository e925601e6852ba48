package com.facebook.feed.ui.permalink;

import android.view.View;

import com.facebook.feed.util.event.HideEvents;

class StoryPermalinkFragment$StoryVisibilitySubscriber extends HideEvents.StoryVisibilityEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$StoryVisibilitySubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(HideEvents.StoryVisibilityEvent storyVisibilityEvent) {
        // Visibility and height are written into the current story in place and then re-pushed to
        // the adapter, whose list shows the story or its hidden row as it now reads.
        this.fragment.story.setStoryVisibility(storyVisibilityEvent.visibility);
        this.fragment.story.setVisibleHeight(storyVisibilityEvent.height);
        this.fragment.feedAdapter.updateStory(this.fragment.story);
        // The footer is removed from the layout.
        this.fragment.getFooterView().setVisibility(View.GONE);
    }
}
