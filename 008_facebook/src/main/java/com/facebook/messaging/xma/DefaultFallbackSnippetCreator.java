/*
 * Builds the generic attachment snippet from string resources. createSnippet uses the self-sent
 * message when the params carry no sender name; otherwise it uses the other-sender message with
 * senderName formatted in. SnippetGenerator uses it as its fallback when no style-specific creator
 * matches.
 */
package com.facebook.messaging.xma;

import android.content.Context;

import com.facebook.R;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class DefaultFallbackSnippetCreator implements SnippetCreator {
    private final Context context;

    private static DefaultFallbackSnippetCreator createInstance(InjectorLike injectorLike) {
        return new DefaultFallbackSnippetCreator(injectorLike.getInstance(Context.class));
    }

    @Inject
    public DefaultFallbackSnippetCreator(Context context) {
        this.context = context;
    }

    @Override
    public final String createSnippet(SnippetCreatorParams params) {
        if (params.isSentBySelf()) {
            return this.context.getString(R.string.xma_you_sent_an_attachment_generic_admin_message);
        }
        return this.context.getString(R.string.xma_other_sent_an_attachment_generic_admin_message, params.senderName);
    }

    /**
     * Builds a new instance on each call; nothing is kept between calls.
     */
    public static DefaultFallbackSnippetCreator getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
