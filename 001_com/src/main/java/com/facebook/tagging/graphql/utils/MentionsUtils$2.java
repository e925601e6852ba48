/*
 * Mention visitor used by extractMentionIds that records each mention's numeric id, ignoring
 * positions and names.
 */
package com.facebook.tagging.graphql.utils;

import com.google.common.collect.ImmutableList;

final class MentionsUtils$2 implements MentionsUtils$MentionsVisitor {
    final ImmutableList.Builder builder;

    MentionsUtils$2(ImmutableList.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onMention(int last_end, int start, int end, Long message_user_id, String message_user_name) {
        // Ids are added in match order, and duplicates are kept as one entry per mention.
        this.builder.add(message_user_id);
    }
}
