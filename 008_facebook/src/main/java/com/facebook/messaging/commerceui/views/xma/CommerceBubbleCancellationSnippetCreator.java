/*
 * Builds the one-line text snippet for a commerce cancellation attachment in a message thread.
 * createSnippet returns an empty string in two cases: when the current user sent the message, or
 * when the attachment's story, target or receipt is missing. Otherwise it fills a string resource
 * with the sender name and the receipt's id. Instances get their Context from the injector, either
 * directly through getInstance or deferred through getLazy.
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

public class CommerceBubbleCancellationSnippetCreator implements SnippetCreator {
    /**
     * Used only to resolve and format the string resource.
     */
    private final Context context;

    @Inject
    public CommerceBubbleCancellationSnippetCreator(Context context) {
        this.context = context;
    }

    @Override
    public final String createSnippet(SnippetCreatorParams params) {
        // Without a sender name there is nothing to quote, so the snippet stays empty and the
        // attachment is never read.
        if (params.isSentBySelf()) {
            // Self-sent messages get an empty string, never null.
            return "";
        }
        ThreadQueriesInterfaces$XMA xma = params.xma;
        // The links are checked in order, so each later call runs only on a non-null object. The
        // receipt must be checked here because the format call reads getReceipt().getReceiptId().
        if (xma == null || xma.getStoryAttachment() == null || xma.getStoryAttachment().getTarget() == null || xma.getStoryAttachment().getTarget().getReceipt() == null) {
            return "";
        }
        StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment target = xma.getStoryAttachment().getTarget();
        // The array order must match the resource's placeholders: sender name first, receipt id
        // second.
        return this.context.getString(R.string.business_sent_cancellation, new Object[]{params.senderName, target.getReceipt().getReceiptId()});
    }

    private static CommerceBubbleCancellationSnippetCreator createInstance(InjectorLike injectorLike) {
        // getInstance calls this directly, so every call builds a new object with no caching.
        return new CommerceBubbleCancellationSnippetCreator(injectorLike.getInstance(Context.class));
    }

    public static CommerceBubbleCancellationSnippetCreator getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Lazy<CommerceBubbleCancellationSnippetCreator> getLazy(InjectorLike injectorLike) {
        // The wrapper delays building the creator until its get() is first called.
        return new Lazy_CommerceBubbleCancellationSnippetCreator__com_facebook_messaging_commerceui_views_xma_CommerceBubbleCancellationSnippetCreator__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
