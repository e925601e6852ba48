/*
 * Builds the one-line thread-list text for a Moments invite message. The wording depends on
 * whether the current user sent it, and the plural form on the photo count read from the XMA.
 * Instances come from the injector, either directly or through a Lazy wrapper that defers
 * construction.
 */
package com.facebook.messaging.momentsinvite.ui;

import android.content.Context;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.SnippetCreator;
import com.facebook.messaging.xma.SnippetCreatorParams;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class MomentsInviteSnippetCreator implements SnippetCreator {
    /**
     * Used only to reach string resources.
     */
    private final Context context;

    private static MomentsInviteSnippetCreator _UL_fromInjector(InjectorLike injector) {
        return new MomentsInviteSnippetCreator(injector.getInstance(Context.class));
    }

    @Inject
    MomentsInviteSnippetCreator(Context context) {
        this.context = context;
    }

    public static MomentsInviteSnippetCreator fromInjector(InjectorLike injector) {
        return _UL_fromInjector(injector);
    }

    @Override
    public final String createSnippet(SnippetCreatorParams params) {
        // Throws NullPointerException when params.xma or its story attachment is null. A missing
        // photo count gives 0, which still picks a plural form and is shown as 0.
        int numPhotos = MomentsInviteDataConverter.countPhotos(Preconditions.checkNotNull(params.xma));
        // The count picks the plural form. Sent by self, it is the only format argument; otherwise
        // params.senderName comes first and the count second.
        if (params.isSentBySelf()) {
            return context.getResources().getQuantityString(R.plurals.you_sent_a_moments_invite_message, numPhotos, numPhotos);
        } else {
            return context.getResources().getQuantityString(R.plurals.other_sent_a_moments_invite_message, numPhotos, params.senderName, numPhotos);
        }
    }

    /**
     * Returns a deferring wrapper; the creator itself is built on the wrapper's first get().
     */
    public static Lazy<MomentsInviteSnippetCreator> lazyFromInjector(InjectorLike injector) {
        return new Lazy_MomentsInviteSnippetCreator__com_facebook_messaging_momentsinvite_ui_MomentsInviteSnippetCreator__INJECTED_BY_TemplateInjector(injector);
    }
}
