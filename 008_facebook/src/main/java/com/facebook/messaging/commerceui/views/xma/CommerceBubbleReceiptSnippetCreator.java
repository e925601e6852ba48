/*
 * Builds the text snippet for a commerce receipt attachment. createSnippet returns an empty string
 * for self-sent messages, or when the attachment, its story or its target is null. Otherwise it
 * formats a string resource with the sender name and the receipt id, read straight from the
 * target. The Context comes from the injector.
 */
package com.facebook.messaging.commerceui.views.xma;

import android.content.Context;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.graphql.threads.StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment;
import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$XMA;
import com.facebook.messaging.xma.SnippetCreator;
import com.facebook.messaging.xma.SnippetCreatorParams;

import javax.inject.Inject;

public class CommerceBubbleReceiptSnippetCreator implements SnippetCreator {
    private final Context context;

    @Inject
    public CommerceBubbleReceiptSnippetCreator(Context context) {
        this.context = context;
    }

    @Override
    public final String createSnippet(SnippetCreatorParams params) {
        // Without a sender name there is nothing to quote, so the snippet stays empty and the
        // attachment is never read.
        if (params.isSentBySelf()) {
            return "";
        }
        ThreadQueriesInterfaces$XMA xma = params.xma;
        // The chain stops at getTarget() because the receipt id is read from the target itself,
        // not from a nested receipt object. The id is not checked for null.
        if (xma == null || xma.getStoryAttachment() == null || xma.getStoryAttachment().getTarget() == null) {
            return "";
        }
        StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment target = xma.getStoryAttachment().getTarget();
        // Format arguments fill the placeholders in order: sender name, then receipt id.
        return this.context.getString(R.string.business_sent_receipt, new Object[]{params.senderName, target.getReceiptId()});
    }

    private static CommerceBubbleReceiptSnippetCreator createInstance(InjectorLike injectorLike) {
        // Every getInstance call ends here and builds a new object.
        return new CommerceBubbleReceiptSnippetCreator(injectorLike.getInstance(Context.class));
    }

    public static CommerceBubbleReceiptSnippetCreator getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Lazy<CommerceBubbleReceiptSnippetCreator> getLazy(InjectorLike injectorLike) {
        // Construction waits until the returned wrapper's get() runs.
        return new Lazy_CommerceBubbleReceiptSnippetCreator__com_facebook_messaging_commerceui_views_xma_CommerceBubbleReceiptSnippetCreator__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
