/*
 * Builds a feed row part for share attachments whose selected image is portrait-shaped, shown as a
 * side photo. The constructor reads two pixel sizes from resources and picks the embedded row type
 * from an experiment config. It then adds two eligibility predicates, the base share part and two
 * layout binders. Both predicates use fields set in the constructor when they run. getInstance
 * keeps one instance per Android Context in the Context's property bag, or in a static field when
 * no bag exists, and builds it inside the Context scope.
 */
package com.facebook.feed.rows.sections.attachments.linkshare;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.feed.ui.attachments.angora.actionbutton.AngoraActionButtonController;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.rows.abtest.LinkAttachmentMoreContextExperiment;
import com.facebook.feed.rows.core.parts.CompoundSinglePartDefinition;
import com.facebook.feed.rows.sections.attachments.ui.PortraitPhotoShareAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.PortraitPhotoShareWithMoreContextAttachmentView;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Predicate;

import javax.inject.Inject;

@ContextScoped
public class PortraitPhotoShareAttachmentPartDefinition
        extends CompoundSinglePartDefinition<GraphQLStoryAttachment, PortraitPhotoShareAttachmentView> {
    /**
     * Kept as a field because the portrait predicate calls it each time eligibility is checked,
     * not only during construction.
     */
    final AngoraActionButtonController actionButtonController;
    /**
     * Used by the portrait predicate to choose which image of the media to measure.
     */
    final FeedImageLoader imageLoader;

    private static PortraitPhotoShareAttachmentPartDefinition instance = null;
    private static volatile Object lock;

    /**
     * The arguments follow the constructor's parameter order; the experiment object comes from a
     * no-argument getInstance rather than from the injector.
     */
    private static PortraitPhotoShareAttachmentPartDefinition createInstance(InjectorLike injector) {
        return new PortraitPhotoShareAttachmentPartDefinition(
                ResourcesMethodAutoProvider.getInstance(injector),
                AngoraActionButtonController.getInstance(injector),
                FeedImageLoader.getInstance(injector),
                BaseShareAttachmentPartDefinition.getInstance(injector),
                SidePhotoShareAttachmentBinderFactory.getInstance(injector),
                QuickExperimentControllerImpl.getInstance(injector),
                LinkAttachmentMoreContextExperiment.getInstance(),
                MoreAttachmentContextExperimentUtil.getInstance(injector));
    }

    public static PortraitPhotoShareAttachmentPartDefinition getInstance(InjectorLike injector) {
        // Double-checked setup of the lock object; it is volatile so other threads see it once it
        // is published.
        if (lock == null) {
            synchronized (PortraitPhotoShareAttachmentPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }

        ScopeSet set = ScopeSet.get();
        // Sets scope flag 8 on this thread's ScopeSet; the outer finally restores the prior flags
        // whether or not creation succeeds.
        byte previousScopes = set.enterScope((byte) 8);
        try {
            Context ctx = injector.getInjector().getContext();
            if (ctx == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }

            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            // With a property bag, the instance is cached per Context under the lock key; without
            // one, the shared static field is used.
            PropertyBag propertyBag = ContextScope.getPropertyBag(ctx);
            PortraitPhotoShareAttachmentPartDefinition portraitPhotoShareAttachmentPartDefinition;
            synchronized (lock) {
                portraitPhotoShareAttachmentPartDefinition = (PortraitPhotoShareAttachmentPartDefinition)
                        (propertyBag != null ?
                                propertyBag.getProperty(lock) :
                                instance);
                if (portraitPhotoShareAttachmentPartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    // Dependencies resolve within this Context's scope; exitScope sits in finally
                    // so the thread stack is popped even if a constructor throws.
                    contextScope.enterScope(ctx, injectorThreadStack);
                    try {
                        portraitPhotoShareAttachmentPartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }

                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, portraitPhotoShareAttachmentPartDefinition);
                    } else {
                        instance = portraitPhotoShareAttachmentPartDefinition;
                    }
                }
            }
            return portraitPhotoShareAttachmentPartDefinition;
        } finally {
            set.exitScope(previousScopes);
        }
    }

    @Inject
    public PortraitPhotoShareAttachmentPartDefinition(
            Resources resources,
            AngoraActionButtonController actionButtonController,
            FeedImageLoader imageLoader,
            BaseShareAttachmentPartDefinition baseShareAttachmentPartDefinition,
            SidePhotoShareAttachmentBinderFactory sidePhotoShareAttachmentBinderFactory,
            QuickExperimentController quickExperimentController,
            LinkAttachmentMoreContextExperiment linkAttachmentMoreContextExperiment,
            MoreAttachmentContextExperimentUtil contextExperimentUtil) {

        super();

        this.actionButtonController = actionButtonController;
        this.imageLoader = imageLoader;

        // Both sizes come from dimension resources in pixels: imageSize drives image selection in
        // the portrait check and the binder, and portraitImageHeight is the height handed to the
        // side-photo binder.
        int imageSize = SizeUtil.getDimensionPixelSize(resources, R.dimen.experimental_feed_attachment_image_size);
        int portraitImageHeight = SizeUtil.getDimensionPixelSize(resources, R.dimen.experimental_feed_attachment_portrait_image_height);

        addPart(baseShareAttachmentPartDefinition);
        // The experiment config is read once here, so the row type chosen for this instance does
        // not change for its lifetime.
        LinkAttachmentMoreContextExperiment.Config config =
                (LinkAttachmentMoreContextExperiment.Config) quickExperimentController.getConfig(linkAttachmentMoreContextExperiment);
        // Enabled config embeds the more-context row type; otherwise the plain portrait row type
        // is used.
        addEmbeddedPart(config.isEnabled() ?
                PortraitPhotoShareWithMoreContextAttachmentView.MORE_CONTEXT_ROW_TYPE :
                PortraitPhotoShareAttachmentView.ROW_TYPE);
        // Both predicates are registered, so an attachment has to pass the parent-story check and
        // the portrait-image check.
        addEligibility(createEligibilityPredicate());
        addEligibility(createPortraitImagePredicate(imageSize));
        // The more-context binder is added before the side-photo binder sized with
        // portraitImageHeight and imageSize.
        addLayoutBinder(contextExperimentUtil.createBinder());
        addLayoutBinder(sidePhotoShareAttachmentBinderFactory.createBinder(portraitImageHeight, imageSize));
    }

    private Predicate<GraphQLStoryAttachment> createEligibilityPredicate() {
        return new Predicate<GraphQLStoryAttachment>() {
            public boolean apply(GraphQLStoryAttachment attachment) {
                return isEligibleAttachment(attachment);
            }

            private boolean isEligibleAttachment(GraphQLStoryAttachment attachment) {
                // An attachment with no parent story skips every story check and falls through to
                // true.
                GraphQLStory parentStory = attachment.getParentStory();
                if (parentStory != null) {
                    // A restricted parent story rejects the attachment before its actor is looked
                    // at.
                    if (parentStory.isRestricted()) {
                        return false;
                    } else {
                        // actors of object type 801 are not eligible
                        GraphQLActor primaryActor = parentStory.getPrimaryActor();
                        // A missing primary actor or object type counts as eligible; only an
                        // actual type match rejects.
                        if (primaryActor != null) {
                            GraphQLObjectType objectType = primaryActor.getObjectType();
                            if (objectType != null) {
                                if (objectType.getType() == 801) {
                                    return false;
                                }
                            }
                        }
                    }
                }
                return true;
            }
        };
    }

    private Predicate<GraphQLStoryAttachment> createPortraitImagePredicate(final int imageSize) {
        return new Predicate<GraphQLStoryAttachment>() {
            public boolean apply(GraphQLStoryAttachment attachment) {
                return isPortraitImage(attachment);
            }

            private boolean isPortraitImage(GraphQLStoryAttachment attachment) {
                // Attachments with an action button are never shown in this portrait layout.
                if (actionButtonController.hasActionButton(attachment)) {
                    return false;
                }
                if (attachment.getMedia() != null) {
                    // The image is selected for imageSize; if none is returned the attachment
                    // fails.
                    GraphQLImage image = imageLoader.selectImage(attachment.getMedia(), imageSize, null);
                    // The limit is strict: a ratio of 0.75 passes, while exactly 0.8 or anything
                    // higher fails.
                    return image != null && GraphQLHelper.getAspectRatio(image) < 0.8F;
                }
                return false;
            }
        };
    }
}
