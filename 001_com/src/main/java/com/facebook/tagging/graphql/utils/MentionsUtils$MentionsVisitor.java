/*
 * Callback that visitMentions calls for each match, in text order.
 */
package com.facebook.tagging.graphql.utils;

public interface MentionsUtils$MentionsVisitor {
    void onMention(int last_end, int start, int end, Long message_user_id, String message_user_name);
}
