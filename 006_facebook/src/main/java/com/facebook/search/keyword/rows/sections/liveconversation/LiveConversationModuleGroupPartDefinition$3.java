/*
 * Handles taps on a live-conversation module's title row. The untyped argument is cast to
 * KeywordSearchLiveConversationModule and passed to the group part definition's openModule, with
 * the module title as the event source, so the click is logged before the module's URI opens.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$OnTitleClickListener;
import com.facebook.search.logging.SearchLoggingConstants;

class LiveConversationModuleGroupPartDefinition$3 implements TitlePartDefinition$OnTitleClickListener {
    final LiveConversationModuleGroupPartDefinition partDefinition;

    LiveConversationModuleGroupPartDefinition$3(LiveConversationModuleGroupPartDefinition partDefinition) {
        this.partDefinition = partDefinition;
    }

    @Override
    public final void onTitleClick(Object liveConversationModule) {
        // A non-module argument throws ClassCastException here.
        handleTitleClick((KeywordSearchLiveConversationModule) liveConversationModule);
    }

    private void handleTitleClick(KeywordSearchLiveConversationModule module) {
        partDefinition.openModule(module, SearchLoggingConstants.EventSource.MODULE_TITLE);
    }
}
