/*
 * Click handler for a content row. It opens the story's permalink screen by building permalink
 * params from the story's id and cache id, asking the definition's intent factory for an intent,
 * and starting that intent with the definition's context.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.content.Intent;
import android.view.View;

import com.facebook.ipc.feed.PermalinkStoryIdParams;

class LiveConversationsContentPartDefinition$LiveConversationsContentBinder$1
    implements View.OnClickListener
{

    final LiveConversationsContentPartDefinition$LiveConversationsContentBinder binder;

    LiveConversationsContentPartDefinition$LiveConversationsContentBinder$1(LiveConversationsContentPartDefinition$LiveConversationsContentBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public void onClick(View view)
    {
        // Both ids are required for the params. If either is missing, or the factory returns no
        // intent, the click does nothing.
        if (binder.story != null && binder.story.getId() != null && binder.story.getCacheId() != null)
        {
            PermalinkStoryIdParams params = new PermalinkStoryIdParams(binder.story.getId(), binder.story.getCacheId());
            Intent intent = binder.definition.permalinkIntentFactory.createIntent(params);
            if (intent != null)
            {
                binder.definition.secureContextHelper.startFacebookActivity(intent, binder.definition.context);
            }
        }
    }
}
