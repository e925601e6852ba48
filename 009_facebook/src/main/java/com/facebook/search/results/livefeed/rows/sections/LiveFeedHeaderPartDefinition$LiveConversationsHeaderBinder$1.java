/*
 * Opens the profile of the story's primary actor when the header is clicked.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.view.View;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;

class LiveFeedHeaderPartDefinition$LiveConversationsHeaderBinder$1 implements View.OnClickListener {
    final LiveFeedHeaderPartDefinition$LiveConversationsHeaderBinder binder;

    LiveFeedHeaderPartDefinition$LiveConversationsHeaderBinder$1(LiveFeedHeaderPartDefinition$LiveConversationsHeaderBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        // A null story or actor makes the click do nothing; otherwise the actor id is formatted
        // into FBLinks.USER_PROFILE_FORMAT and handed to the definition's URI handler.
        if (!(this.binder.story == null || this.binder.story.getPrimaryActor() == null)) {
            this.binder.definition.uriIntentHandler.open(this.binder.definition.context, StringLocaleUtil.format(FBLinks.USER_PROFILE_FORMAT, this.binder.story.getPrimaryActor().getId()));
        }
    }
}
