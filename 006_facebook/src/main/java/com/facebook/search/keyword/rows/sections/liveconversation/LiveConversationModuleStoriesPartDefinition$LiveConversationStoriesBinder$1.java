/*
 * Opens a story's permalink when one of the stories section's child views is tapped. The story
 * binder's layout receives this listener through setChildViewClickListener, and each tapped view's
 * tag is expected to hold its GraphQLStory; any other non-null tag type throws ClassCastException.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import android.content.Intent;
import android.view.View;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.logging.SearchLoggingConstants;

class LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder$1 implements View.OnClickListener {
    final LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder binder;

    LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder$1(LiveConversationModuleStoriesPartDefinition$LiveConversationStoriesBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        GraphQLStory story = (GraphQLStory) v.getTag();
        // A view with no story, or a story missing its id or cache id, is ignored: nothing is
        // logged and no activity starts, because the permalink parameters need both values.
        if (story != null && story.getId() != null && story.getCacheId() != null) {
            binder.partDefinition.newsSearchAnalyticsLogger.logModuleEvent(story, GraphSearchConstants.SearchType.KEYWORD_SEARCH_LIVE_CONVERSATIONS, SearchLoggingConstants.ModuleEvent.PERMALINK_CLICKED);
            Intent intent = binder.partDefinition.viewPermalinkIntentFactory.createIntent(new PermalinkStoryIdParams(story.getId(), story.getCacheId()));
            // If the factory returns null, the click has already been logged but no activity is
            // started.
            if (intent != null) {
                binder.partDefinition.secureContextHelper.startFacebookActivity(intent, binder.partDefinition.context);
            }
        }
    }
}
