/*
 * Builds a feed row part for share attachments whose target carries a rating, gated by an
 * experiment. isNeeded logs exposure and checks eligibility; the result depends on a config
 * fetched lazily on the first call. getBinder composes six binders: call-to-action content, cover
 * photo, two call-to-action link binders, background and clear. getInstance provides one instance
 * per Android Context, cached in its property bag or in a static field when no bag exists.
 */
package com.facebook.feed.rows.sections.attachments.linkshare;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.directinstall.util.DirectInstallButtonHelper;
import com.facebook.feed.rows.abtest.RatingBarShareAttachmentExperiment;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.links.AttachmentCallToActionButtonLinkBinderFactory;
import com.facebook.feed.rows.links.DefaultLinkedViewAdapter;
import com.facebook.feed.rows.sections.attachments.AngoraAttachmentUtil;
import com.facebook.feed.rows.sections.attachments.calltoaction.CallToActionAttachmentBinderProvider;
import com.facebook.feed.rows.sections.attachments.calltoaction.ui.CallToActionAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.RatingBarShareAttachmentView;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Function;

import javax.inject.Inject;

@ContextScoped
public class RatingBarShareAttachmentPartDefinition
        implements SinglePartDefinition<GraphQLStoryAttachment, RatingBarShareAttachmentView> {
    private final LegacyAngoraAttachmentUtil legacyAttachmentUtil;
    private final AngoraAttachmentUtil attachmentUtil;
    private final CoverPhotoShareAttachmentBinderFactory coverPhotoBinderFactory;
    private final AttachmentCallToActionButtonLinkBinderFactory callToActionLinkBinderFactory;
    private final DefaultLinkedViewAdapter linkedViewAdapter;
    private final CallToActionAttachmentLinkedViewAdapter callToActionLinkedViewAdapter;
    private final DirectInstallButtonHelper directInstallButtonHelper;
    private final QuickExperimentController quickExperimentController;
    private final RatingBarShareAttachmentExperiment experiment;
    private final CallToActionAttachmentBinderProvider callToActionBinderProvider;

    /**
     * Filled on the first isNeeded call and never refreshed, so later config changes are not seen
     * by this instance.
     */
    private RatingBarShareAttachmentExperiment.Config config;

    /**
     * Stateless and static, so one converter is shared across instances; it maps the rating-bar
     * view to its embedded call-to-action view for the adapted binder.
     */
    private static final Function<RatingBarShareAttachmentView, CallToActionAttachmentView> callToActionConverter = new Function<RatingBarShareAttachmentView, CallToActionAttachmentView>() {
        public CallToActionAttachmentView apply(RatingBarShareAttachmentView ratingBarShareAttachmentView) {
            return ratingBarShareAttachmentView.getCallToactionAttachmentView();
        }
    };

    private static RatingBarShareAttachmentPartDefinition instance = null;

    private static volatile Object lock;

    /**
     * The binder provider comes from the injector's on-demand assisted provider lookup and is cast
     * to its concrete type.
     */
    private static RatingBarShareAttachmentPartDefinition createInstance(InjectorLike injector) {
        return new RatingBarShareAttachmentPartDefinition(
                LegacyAngoraAttachmentUtil.getInstance(injector),
                AngoraAttachmentUtil.getInstance(injector),
                CoverPhotoShareAttachmentBinderFactory.getInstance(injector),
                AttachmentCallToActionButtonLinkBinderFactory.getInstance(injector),
                DefaultLinkedViewAdapter.getInstance(injector),
                DirectInstallButtonHelper.getInstance(injector),
                QuickExperimentControllerImpl.getInstance(injector),
                RatingBarShareAttachmentExperiment.getInstance(injector),
                (CallToActionAttachmentBinderProvider) injector.getOnDemandAssistedProviderForStaticDi(CallToActionAttachmentBinderProvider.class));
    }

    public static RatingBarShareAttachmentPartDefinition getInstance(InjectorLike injector) {
        // Double-checked creation of the lock object, which is both the creation monitor and the
        // property-bag key.
        if (lock == null) {
            synchronized (RatingBarShareAttachmentPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }

        ScopeSet set = ScopeSet.get();
        // Sets scope flag 8 on this thread's ScopeSet while resolving; the outer finally restores
        // the earlier flags.
        byte previousScopes = set.enterScope((byte) 8);
        try {
            Context ctx = injector.getInjector().getContext();
            if (ctx == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }

            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(ctx);
            RatingBarShareAttachmentPartDefinition ratingBarShareAttachmentPartDefinition;
            synchronized (lock) {
                // The per-Context property bag takes precedence; the static instance is used only
                // when the Context has no bag.
                ratingBarShareAttachmentPartDefinition = (RatingBarShareAttachmentPartDefinition)
                        (propertyBag != null ?
                                propertyBag.getProperty(lock) :
                                instance);
                if (ratingBarShareAttachmentPartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    // The instance is built inside the Context scope, and exitScope in finally
                    // pops the thread stack even if construction throws.
                    contextScope.enterScope(ctx, injectorThreadStack);
                    try {
                        ratingBarShareAttachmentPartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }

                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, ratingBarShareAttachmentPartDefinition);
                    } else {
                        instance = ratingBarShareAttachmentPartDefinition;
                    }
                }
            }
            return ratingBarShareAttachmentPartDefinition;
        } finally {
            set.exitScope(previousScopes);
        }
    }

    @Inject
    public RatingBarShareAttachmentPartDefinition(LegacyAngoraAttachmentUtil legacyAttachmentUtil,
                                                  AngoraAttachmentUtil attachmentUtil,
                                                  CoverPhotoShareAttachmentBinderFactory coverPhotoBinderFactory,
                                                  AttachmentCallToActionButtonLinkBinderFactory callToActionLinkBinderFactory,
                                                  DefaultLinkedViewAdapter linkedViewAdapter,
                                                  DirectInstallButtonHelper directInstallButtonHelper,
                                                  QuickExperimentController quickExperimentController,
                                                  RatingBarShareAttachmentExperiment experiment,
                                                  CallToActionAttachmentBinderProvider callToActionBinderProvider) {
        this.legacyAttachmentUtil = legacyAttachmentUtil;
        this.attachmentUtil = attachmentUtil;
        this.coverPhotoBinderFactory = coverPhotoBinderFactory;
        this.callToActionLinkBinderFactory = callToActionLinkBinderFactory;
        this.linkedViewAdapter = linkedViewAdapter;
        // This adapter is created here rather than injected, giving the second link binder an
        // adapter separate from the injected linkedViewAdapter.
        this.callToActionLinkedViewAdapter = new CallToActionAttachmentLinkedViewAdapter();
        this.directInstallButtonHelper = directInstallButtonHelper;
        this.quickExperimentController = quickExperimentController;
        this.experiment = experiment;
        this.callToActionBinderProvider = callToActionBinderProvider;
    }

    @Override
    public final Binder getBinder(GraphQLStoryAttachment data) {
        return createBinder((GraphQLStoryAttachment) data);
    }

    @Override
    public final boolean isNeeded(GraphQLStoryAttachment data) {
        return isRatingEligible((GraphQLStoryAttachment) data);
    }

    @Override
    public final FeedRowType getRowType() {
        // The row type is fixed, with no experiment-driven choice.
        return RatingBarShareAttachmentView.ROW_TYPE;
    }

    private boolean isRatingEligible(GraphQLStoryAttachment attachment) {
        quickExperimentController.logExposure(experiment);

        if (config == null) {
            config = (RatingBarShareAttachmentExperiment.Config) quickExperimentController.getConfig(experiment);
        }
        // hasTarget is checked before getTarget, so getRating is reached only when a target
        // exists; eligibility needs the experiment enabled and a non-null rating.
        return config.isEnabled() &&
               attachment.hasTarget() &&
               attachment.getTarget().getRating() != null;
    }

    private Binder<RatingBarShareAttachmentView> createBinder(GraphQLStoryAttachment attachment) {
        // The attachment is handed to each of the six binders as it is built; the same link binder
        // factory is used twice, once with each adapter.
        return Binders.compose(
                createCallToActionBinder(attachment),
                coverPhotoBinderFactory.createBinder(attachment),
                callToActionLinkBinderFactory.createBinder(attachment, linkedViewAdapter),
                callToActionLinkBinderFactory.createBinder(attachment, callToActionLinkedViewAdapter),
                attachmentUtil.createBackgroundBinder(attachment),
                attachmentUtil.createClearBinder());
    }

    private Binder<RatingBarShareAttachmentView> createCallToActionBinder(
            GraphQLStoryAttachment attachment) {
        // The provider builds a binder for CallToActionAttachmentView, and Binders.adapt uses
        // callToActionConverter so it can bind the RatingBarShareAttachmentView that contains it.
        return Binders.adapt(
                callToActionBinderProvider.createBinder(attachment, legacyAttachmentUtil, directInstallButtonHelper),
                callToActionConverter);
    }

    /**
     * A non-static inner subclass with no overrides.
     */
    private class CallToActionAttachmentLinkedViewAdapter extends DefaultLinkedViewAdapter {
    }
}
