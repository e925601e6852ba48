/*
 * Builds a feed row part for story attachments that are share attachments with playable media. The
 * constructor stacks the base share part, an eligibility predicate, a cover-photo layout binder
 * and a per-attachment play-icon callback binder onto the compound definition. getInstance hands
 * out one instance per Android Context, kept in that Context's property bag, or a single static
 * instance when the Context has no bag.
 */
package com.facebook.feed.rows.sections.attachments.linkshare;

import android.content.Context;
import android.view.View;

import com.facebook.attachments.angora.AttachmentHasLargeImage;
import com.facebook.attachments.angora.AttachmentHasPlayIcon;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.CompoundSinglePartDefinition;
import com.facebook.feed.rows.sections.attachments.AngoraAttachmentUtil;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Function;
import com.google.common.base.Predicate;

import javax.inject.Inject;

/**
 * Displays a Share that contains a coverPhoto.
 */
@ContextScoped
public class PlayableShareAttachmentPartDefinition<V extends View & AttachmentHasLargeImage & AttachmentHasPlayIcon>
    extends CompoundSinglePartDefinition<GraphQLStoryAttachment, V> {

    /**
     * The view type V must be a View with both a large image and a play icon, which lets the
     * cover-photo layout binder and the play-icon binder target the same view.
     */
    @Inject
    public PlayableShareAttachmentPartDefinition(BaseShareAttachmentPartDefinition baseShareAttachmentPartDefinition,
                                                 CoverPhotoShareAttachmentBinderFactory coverPhotoShareAttachmentBinderFactory,
                                                 final AngoraAttachmentUtil angoraAttachmentUtil) {
        super();

        addPart(baseShareAttachmentPartDefinition);
        addEligibility(createPlayablePredicate());
        addLayoutBinder(coverPhotoShareAttachmentBinderFactory.createLayoutBinder());
        // The Function is called with each attachment, so every attachment gets its own play-icon
        // binder from angoraAttachmentUtil.
        addCallbackBinder(
                new Function<GraphQLStoryAttachment, Binder<V>>() {
                    @Override
                    public Binder<V> apply(GraphQLStoryAttachment attachment) {
                        return angoraAttachmentUtil.createPlayIconBinder(attachment);
                    }
                }
        );
    }

    private Predicate<GraphQLStoryAttachment> createPlayablePredicate() {
        return new Predicate<GraphQLStoryAttachment>() {
            public boolean apply(GraphQLStoryAttachment attachment) {
                return isPlayableAttachment(attachment);
            }

            private boolean isPlayableAttachment(GraphQLStoryAttachment attachment) {
                // The && short-circuit keeps getIsPlayable from being called when getMedia returns
                // null; a non-share attachment is rejected before media is read at all.
                return attachment.isShareAttachment() &&
                       attachment.getMedia() != null &&
                       attachment.getMedia().getIsPlayable();
            }
        };
    }

    /**
     * Fallback cache, used only when the Context has no property bag.
     */
    private static PlayableShareAttachmentPartDefinition instance = null;

    /**
     * Created lazily in getInstance; it serves both as the monitor for creation and as the key for
     * this part in each Context's property bag.
     */
    private static volatile Object lock;

    private static PlayableShareAttachmentPartDefinition createInstance(InjectorLike injector) {
        return new PlayableShareAttachmentPartDefinition(
            BaseShareAttachmentPartDefinition.getInstance(injector),
            CoverPhotoShareAttachmentBinderFactory.getInstance(injector),
            AngoraAttachmentUtil.getInstance(injector));
    }

    public static PlayableShareAttachmentPartDefinition getInstance(InjectorLike injector) {
        // Double-checked creation under the class monitor, so that concurrent first calls end up
        // sharing one lock object.
        if (lock == null) {
            synchronized(PlayableShareAttachmentPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }

        ScopeSet set = ScopeSet.get();
        // Marks scope flag 8 on this thread's ScopeSet for the lookup; the finally block puts back
        // the previous flags even if creation throws.
        byte previousScopes = set.enterScope((byte) 8);
        try {
            Context ctx = injector.getInjector().getContext();
            if (ctx == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }

            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(ctx);
            PlayableShareAttachmentPartDefinition playableShareAttachmentPartDefinition;
            // Lookup and creation share one monitor, so two threads in the same Context cannot
            // build two instances.
            synchronized (lock) {
                playableShareAttachmentPartDefinition = (PlayableShareAttachmentPartDefinition)
                        (propertyBag != null ?
                             propertyBag.getProperty(lock) :
                             instance);
                if (playableShareAttachmentPartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    // Dependencies are built inside the Context scope, using the injector now on
                    // top of the thread stack; exitScope runs in finally so a failing constructor
                    // still pops the scope.
                    contextScope.enterScope(ctx, injectorThreadStack);
                    try {
                        playableShareAttachmentPartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }

                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, playableShareAttachmentPartDefinition);
                    } else {
                        instance = playableShareAttachmentPartDefinition;
                    }
                }
            }
            return playableShareAttachmentPartDefinition;
        } finally {
            set.exitScope(previousScopes);
        }
    }
}
