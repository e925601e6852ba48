/*
 * Builds the text snippet for a commerce shipment attachment, quoting the sender, the receipt id
 * and the tracking number. createSnippet returns an empty string for self-sent messages, or when
 * the attachment, its story or its target is null. Otherwise it reads both ids directly from the
 * target and passes them to a string resource. The Context is supplied by the injector.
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

public class CommerceBubbleShipmentSnippetCreator implements SnippetCreator {
    private final Context context;

    @Inject
    public CommerceBubbleShipmentSnippetCreator(Context context) {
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
        // Only the path to the target is guarded. The receipt id and tracking number go to the
        // formatter unchecked.
        if (xma == null || xma.getStoryAttachment() == null || xma.getStoryAttachment().getTarget() == null) {
            return "";
        }
        StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment target = xma.getStoryAttachment().getTarget();
        // Three format arguments, in placeholder order: sender name, receipt id, tracking number.
        return this.context.getString(R.string.business_sent_shipment, new Object[]{params.senderName, target.getReceiptId(), target.getTrackingNumber()});
    }

    private static CommerceBubbleShipmentSnippetCreator createInstance(InjectorLike injectorLike) {
        // Each getInstance call builds a new object from the injector's Context.
        return new CommerceBubbleShipmentSnippetCreator(injectorLike.getInstance(Context.class));
    }

    public static CommerceBubbleShipmentSnippetCreator getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Lazy<CommerceBubbleShipmentSnippetCreator> getLazy(InjectorLike injectorLike) {
        // The wrapper builds the creator only when get() is first called.
        return new Lazy_CommerceBubbleShipmentSnippetCreator__com_facebook_messaging_commerceui_views_xma_CommerceBubbleShipmentSnippetCreator__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
