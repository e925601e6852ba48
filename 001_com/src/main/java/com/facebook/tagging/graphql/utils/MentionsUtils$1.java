/*
 * Mention visitor used by stripMentions that rebuilds plain text into the shared builder.
 */
package com.facebook.tagging.graphql.utils;

final class MentionsUtils$1 implements MentionsUtils$MentionsVisitor {
    final StringBuilder builder;
    final CharSequence text;

    MentionsUtils$1(StringBuilder stringBuilder, CharSequence charSequence) {
        this.builder = stringBuilder;
        this.text = charSequence;
    }

    @Override
    public void onMention(int last_end, int start, int end, Long message_user_id, String message_user_name) {
        // Copying from the previous match end up to this start keeps the text between mentions,
        // and the markup itself is then replaced by the name alone.
        this.builder.append(this.text.subSequence(last_end, start));
        this.builder.append(message_user_name);
    }
}
