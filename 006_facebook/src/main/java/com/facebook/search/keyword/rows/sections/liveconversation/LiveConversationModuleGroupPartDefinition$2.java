/*
 * Handles taps on the "see more" row of a live-conversation module. The untyped argument is cast
 * to KeywordSearchLiveConversationModule and passed to the group part definition's openModule,
 * tagged with the see-more button as the event source, so the click is logged before the module's
 * URI is opened.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition$OnSeeMoreClickListener;
import com.facebook.search.logging.SearchLoggingConstants;

class LiveConversationModuleGroupPartDefinition$2 implements SeeMorePartDefinition$OnSeeMoreClickListener {
    final LiveConversationModuleGroupPartDefinition partDefinition;

    LiveConversationModuleGroupPartDefinition$2(LiveConversationModuleGroupPartDefinition partDefinition) {
        this.partDefinition = partDefinition;
    }

    @Override
    public final void onSeeMoreClick(Object liveConversationModule) {
        // Any argument that is not a KeywordSearchLiveConversationModule throws ClassCastException
        // here.
        handleSeeMoreClick((KeywordSearchLiveConversationModule) liveConversationModule);
    }

    private void handleSeeMoreClick(KeywordSearchLiveConversationModule module) {
        partDefinition.openModule(module, SearchLoggingConstants.EventSource.BUTTON_SEE_MORE);
    }
}
