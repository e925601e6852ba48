/*
 * Base for snippet creators that need only two string resources. createSnippet is final: it uses
 * getSelfResId for self-sent attachments and otherwise formats getOtherResId with the sender name.
 */
package com.facebook.messaging.xma;

import android.content.Context;

public abstract class SimpleSnippetCreator implements SnippetCreator {
    private final Context context;

    protected abstract int getOtherResId();

    protected abstract int getSelfResId();

    public SimpleSnippetCreator(Context context) {
        this.context = context;
    }

    @Override
    public final String createSnippet(SnippetCreatorParams params) {
        if (params.isSentBySelf()) {
            return this.context.getString(getSelfResId());
        }
        return this.context.getString(getOtherResId(), params.senderName);
    }
}
