/*
 * Builds the text snippet for a shipment update attachment, naming the sender and the tracking
 * number. createSnippet returns an empty string for self-sent messages. It also returns an empty
 * string when the attachment, its story, its target or the target's shipment object is null. The
 * tracking number comes from the nested shipment object rather than from the target. The Context
 * used for formatting comes from the injector.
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

public class CommerceBubbleShipmentTrackingSnippetCreator implements SnippetCreator {
    private final Context context;

    @Inject
    public CommerceBubbleShipmentTrackingSnippetCreator(Context context) {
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
        // The shipment must be checked as well, because the format call reads the tracking number
        // through getShipment().
        if (xma == null || xma.getStoryAttachment() == null || xma.getStoryAttachment().getTarget() == null || xma.getStoryAttachment().getTarget().getShipment() == null) {
            return "";
        }
        StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment target = xma.getStoryAttachment().getTarget();
        // Two format arguments, in placeholder order: sender name, then the shipment's tracking
        // number.
        return this.context.getString(R.string.business_sent_shipment_update, new Object[]{params.senderName, target.getShipment().getTrackingNumber()});
    }

    private static CommerceBubbleShipmentTrackingSnippetCreator createInstance(InjectorLike injectorLike) {
        // getInstance calls this directly, so each call gives a new creator.
        return new CommerceBubbleShipmentTrackingSnippetCreator(injectorLike.getInstance(Context.class));
    }

    public static CommerceBubbleShipmentTrackingSnippetCreator getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Lazy<CommerceBubbleShipmentTrackingSnippetCreator> getLazy(InjectorLike injectorLike) {
        // Construction is put off until the wrapper's get() is first called.
        return new Lazy_CommerceBubbleShipmentTrackingSnippetCreator__com_facebook_messaging_commerceui_views_xma_CommerceBubbleShipmentTrackingSnippetCreator__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
