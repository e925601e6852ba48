/*
 * Links attachments of style MOMENTS_APP_INVITATION to the Moments invite renderer and snippet
 * creator. Both are handed to StyleAssociation as Lazy wrappers, so neither is built until first
 * requested.
 */
package com.facebook.messaging.momentsinvite.ui;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.StyleAssociation;

import javax.inject.Inject;

public class MomentsInviteStyleAssociation extends StyleAssociation<MomentsInviteStyleRenderer, MomentsInviteSnippetCreator> {

    /**
     * Only creates the two wrappers. The Context lookups in each class's injector factory wait
     * until that wrapper's first get().
     */
    private static MomentsInviteStyleAssociation _UL_fromInjector(InjectorLike injector) {
        return new MomentsInviteStyleAssociation(MomentsInviteStyleRenderer.lazyFromInjector(injector),
                MomentsInviteSnippetCreator.lazyFromInjector(injector));
    }

    @Inject
    public MomentsInviteStyleAssociation(Lazy<MomentsInviteStyleRenderer> styleRenderer,
                                     Lazy<MomentsInviteSnippetCreator> snippetCreator) {
        super(GraphQLStoryAttachmentStyle.MOMENTS_APP_INVITATION,
                styleRenderer,
                snippetCreator);
    }

    public static MomentsInviteStyleAssociation fromInjector(InjectorLike injector) {
        return _UL_fromInjector(injector);
    }
}
