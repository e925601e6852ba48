/*
 * Applies a notify-me change from an event to a story found within the permalink story. The lookup
 * uses the event's story cache id, or its top-level story cache id when that is null. When the
 * found story has an attached story, the setting is applied to the attached story instead.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLStory;

class StoryPermalinkFragment$SetNotifyMeSubscriber extends UfiEvents.SetNotifyMeEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$SetNotifyMeSubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(UfiEvents.SetNotifyMeEvent setNotifyMeEvent) {
        // The top-level cache id is used only as a fallback when the event carries no story cache
        // id.
        String id = setNotifyMeEvent.getStoryCacheId() != null ? setNotifyMeEvent.getStoryCacheId() : setNotifyMeEvent.getTopLevelStoryCacheId();
        GraphQLStory story = this.fragment.story.findStory(id);
        // An id that matches nothing in the permalink story makes the event a no-op.
        if (story != null) {
            if (story.hasAttachedStory()) {
                StoryPermalinkFragment.setNotifyMe(this.fragment, story.getAttachedStory(), setNotifyMeEvent);
            } else {
                StoryPermalinkFragment.setNotifyMe(this.fragment, story, setNotifyMeEvent);
            }
        }
    }
}
