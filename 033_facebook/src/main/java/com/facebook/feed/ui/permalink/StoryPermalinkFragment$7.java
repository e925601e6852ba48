/*
 * On any data-set update event, this pushes the fragment's current story to the adapter again so
 * the list redraws from it. Nothing happens while there is no adapter.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.DataSetEvents;

class StoryPermalinkFragment$7 extends DataSetEvents.DataSetUpdatedEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$7(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(DataSetEvents.DataSetUpdatedEvent dataSetUpdatedEvent) {
        if (this.fragment.feedAdapter != null) {
            this.fragment.feedAdapter.setStory(this.fragment.story);
        }
    }
}
