/*
 * Carries what a snippet creator needs: the XMA and, for attachments from someone else, the sender
 * name. The two factories encode the rule that a null senderName means self-sent, which is what
 * isSentBySelf tests.
 */
package com.facebook.messaging.xma;

import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class SnippetCreatorParams {
    // Null when the attachment was sent by the current user
    @Nullable
    public final String senderName;
    public final ThreadQueriesInterfaces$XMA xma;

    public static SnippetCreatorParams forSelf(ThreadQueriesInterfaces$XMA xma) {
        return new SnippetCreatorParams(null, xma);
    }

    /**
     * A null senderName passed here would also read as self-sent.
     */
    public static SnippetCreatorParams forSender(String senderName, ThreadQueriesInterfaces$XMA xma) {
        return new SnippetCreatorParams(senderName, xma);
    }

    private SnippetCreatorParams(@Nullable String senderName, ThreadQueriesInterfaces$XMA xma) {
        this.senderName = senderName;
        this.xma = xma;
    }

    public final boolean isSentBySelf() {
        return this.senderName == null;
    }
}
