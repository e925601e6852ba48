package com.facebook.search.results.livefeed.rows.sections;

import android.content.Intent;
import android.view.View;

import com.facebook.ipc.feed.PermalinkStoryIdParams;

/**
 * Opens the permalink of the binder's story when the view is clicked. The story, its id and its
 * cache id must all be non-null; otherwise the click does nothing. It builds
 * PermalinkStoryIdParams from the id and cache id and asks the definition's permalink intent
 * factory for an intent. Only when an intent comes back does it start it through the secure
 * context helper, using the definition's context.
 */
class LiveFeedContentPartDefinition$LiveConversationsContentBinder$1 implements View.OnClickListener {
    final LiveFeedContentPartDefinition$LiveConversationsContentBinder binder;

    LiveFeedContentPartDefinition$LiveConversationsContentBinder$1(LiveFeedContentPartDefinition$LiveConversationsContentBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        if (!(this.binder.story == null || this.binder.story.getId() == null || this.binder.story.getCacheId() == null)) {
            PermalinkStoryIdParams params = new PermalinkStoryIdParams(this.binder.story.getId(), this.binder.story.getCacheId());
            Intent permalinkIntent = this.binder.definition.permalinkIntentFactory.createIntent(params);
            if (permalinkIntent != null) {
                this.binder.definition.secureContextHelper.startFacebookActivity(permalinkIntent, this.binder.definition.context);
            }
        }
    }
}
