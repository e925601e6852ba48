/*
 * Supplies what the title row of a live-conversation search module shows: its text, an empty
 * highlight list, a fixed icon and a fixed text color. The group part definition creates one of
 * these when it is constructed and passes it to the title part provider. The title text reads that
 * definition's resources field at call time for its fallback string.
 */
package com.facebook.search.keyword.rows.sections.liveconversation;

import com.facebook.R;
import com.facebook.search.keyword.model.KeywordSearchLiveConversationModule;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$TitleSupplier;
import com.google.common.collect.ImmutableList;

class LiveConversationModuleGroupPartDefinition$1 implements TitlePartDefinition$TitleSupplier {
    final LiveConversationModuleGroupPartDefinition partDefinition;

    LiveConversationModuleGroupPartDefinition$1(LiveConversationModuleGroupPartDefinition partDefinition) {
        this.partDefinition = partDefinition;
    }

    @Override
    public final String getTitle(Object liveConversationModule) {
        return getTitleText((KeywordSearchLiveConversationModule) liveConversationModule);
    }

    @Override
    public final ImmutableList getHighlights(Object liveConversationModule) {
        return getEmptyTitleParts();
    }

    @Override
    public final int getIconResourceId(Object liveConversationModule) {
        return getIconRes();
    }

    @Override
    public final int getTextColor(Object liveConversationModule) {
        return getTitleColorRes();
    }

    private String getTitleText(KeywordSearchLiveConversationModule module) {
        // The module's own title wins; only a null title falls back to the localized default, so
        // an empty but non-null title is returned unchanged.
        return module.getTitle() != null ? module.getTitle() : partDefinition.resources.getString(R.string.live_conversations_title);
    }

    /**
     * No part of the title is highlighted, whatever the module; an empty immutable list is
     * returned for every call.
     */
    private static ImmutableList<String> getEmptyTitleParts() {
        return ImmutableList.of();
    }

    private static int getIconRes() {
        return R.drawable.live_conversation_icon;
    }

    private static int getTitleColorRes() {
        return R.color.keyword_live_conversation_title;
    }
}
