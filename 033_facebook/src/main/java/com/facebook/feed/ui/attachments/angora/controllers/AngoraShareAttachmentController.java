/*
 * Chooses what a share attachment shows in the feed: a wide media image when one is usable,
 * otherwise a small profile image, plus title, context text, an optional action button and an
 * optional star rating. The base class's bindAttachment drives the flow and calls the hooks
 * overridden here. getMediaUri decides first, and both shouldShowProfileImage and
 * getProfileImageUri depend on the same share-image check. Instances come from getInstance, which
 * keeps one per context scope through the injector, and the two video share controllers reuse this
 * class's constructor and bindings.
 */
package com.facebook.feed.ui.attachments.angora.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.widget.RatingBar;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.ui.attachments.angora.AngoraGenericAttachmentView.AngoraAttachmentBodyContainer;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.imageloader.FeedImageLoader.FeedImageType;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.text.CustomFontUtil;

import javax.inject.Inject;

/**
 * Context scoped: getInstance is the path that honours that scope, while calling the constructor
 * directly gives an unscoped object.
 */
@ContextScoped
public class AngoraShareAttachmentController extends BaseAngoraAttachmentController {
    /**
     * Shared fallback, used only when the context has no property bag; once created it is kept for
     * later calls.
     */
    private static AngoraShareAttachmentController instance = null;
    /**
     * Created lazily in getInstance and then used both as the monitor and as this class's key in
     * each context's property bag, so it is never replaced once set; volatile lets the
     * double-checked creation publish it to other threads.
     */
    private static volatile Object lock = null;
    private final FeedImageLoader feedImageLoader;
    private final FeedStoryUtil feedStoryUtil;

    /**
     * Pulls every dependency from the injector and passes them to the constructor; it is called
     * only under the lock in getInstance.
     */
    private static AngoraShareAttachmentController createInstance(InjectorLike injector) {
        return new AngoraShareAttachmentController(ResourcesMethodAutoProvider.getInstance(injector), FeedStoryUtil.getInstance(injector), LegacyAngoraAttachmentUtil.getInstance(injector), CustomFontUtil.getInstance(injector), FeedImageLoader.getInstance(injector));
    }

    @Inject
    public AngoraShareAttachmentController(Resources resources, FeedStoryUtil feedStoryUtil, LegacyAngoraAttachmentUtil attachmentUtil, CustomFontUtil fontUtil, FeedImageLoader feedImageLoader) {
        super(resources, attachmentUtil, fontUtil);
        this.feedStoryUtil = feedStoryUtil;
        this.feedImageLoader = feedImageLoader;
    }

    // One instance per context scope; without a property bag a static instance is shared.
    public static AngoraShareAttachmentController getInstance(InjectorLike injector) {
        // Double-checked creation of the lock: the outer check skips synchronization once the lock
        // exists, and the inner one stops two threads from each making a lock.
        if (lock == null) {
            synchronized (AngoraShareAttachmentController.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopes = ScopeSet.get();
        // The returned key must be handed back to exitScope, which the finally block does even
        // when provisioning throws.
        byte scopeKey = scopes.enterScope((byte) 8);
        try {
            Context appScope = injector.getInjectorThreadStack().getCurrentInjector().getContext();
            // Context-scoped lookups need a context; without one, provisioning fails with
            // ProvisioningException rather than creating an unscoped instance.
            if (appScope == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            PropertyBag propertyBag = injector.getInstance(ContextScope.class).getPropertyBag(appScope);
            AngoraShareAttachmentController angoraShareAttachmentController;
            // Lookup and creation happen under the lock, so two callers in the same context cannot
            // each create and store an instance.
            synchronized (lock) {
                Object propertyKey = lock;
                // With a bag, the instance is keyed by the lock object, so a second call in the
                // same context finds and returns the first one; without a bag the static instance
                // is used.
                angoraShareAttachmentController = propertyBag != null ? (AngoraShareAttachmentController) propertyBag.getProperty(propertyKey) : instance;
                if (angoraShareAttachmentController == null) {
                    if (propertyBag != null) {
                        AngoraShareAttachmentController created = createInstance(injector);
                        angoraShareAttachmentController = created;
                        propertyBag.setProperty(propertyKey, created);
                    } else {
                        angoraShareAttachmentController = createInstance(injector);
                        instance = angoraShareAttachmentController;
                    }
                }
            }
            return angoraShareAttachmentController;
        } finally {
            scopes.exitScope(scopeKey);
        }
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    public float getAspectRatio() {
        // Must stay equal to the ratio passed to isImageLargeEnough below, because the share image
        // is shown at this ratio only when that check passes.
        return 1.9318181f;
    }

    /**
     * Null-safe size check used by both URI hooks. An image that fails it is shown as the profile
     * image instead of the wide media image.
     */
    public static boolean isShareImageValid(GraphQLImage image, LegacyAngoraAttachmentUtil attachmentUtil) {
        return image != null && attachmentUtil.isImageLargeEnough(image, 1.9318181f);
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected Uri getMediaUri(GraphQLStoryAttachment attachment) {
        GraphQLImage image;
        // A linked story with an image wins over the share image and skips the size check.
        if (feedStoryUtil.hasLinkedStory(attachment) && attachment.hasImage()) {
            return Uri.parse(attachment.getMediaImage().getUriString());
        }
        GraphQLImage shareImage = feedImageLoader.getImageForType(attachment.getMedia(), FeedImageType.Share);
        if (shareImage != null) {
            image = shareImage;
        } else {
            image = null;
        }
        // Otherwise the share-type image of the media is used only if it is large enough for the
        // aspect ratio; a missing or too small image yields null.
        if (isShareImageValid(image, this.attachmentUtil) && shareImage != null) {
            return Uri.parse(shareImage.getUriString());
        }
        return null;
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected Uri getProfileImageUri(GraphQLStoryAttachment attachment) {
        GraphQLImage image;
        GraphQLImage shareImage = feedImageLoader.getImageForType(attachment.getMedia(), FeedImageType.Share);
        if (shareImage != null) {
            image = shareImage;
        } else {
            image = null;
        }
        // Mirror of the share branch in getMediaUri: the share image is returned only when it
        // exists but fails the size check, so a small share image becomes the profile image, while
        // a large one or none yields null.
        if (isShareImageValid(image, this.attachmentUtil) || shareImage == null) {
            return null;
        }
        return Uri.parse(shareImage.getUriString());
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected boolean shouldShowProfileImage(GraphQLStoryAttachment attachment) {
        // The profile image is a fallback, allowed only when there is no wide image. Example: a
        // too small share image and no linked story image give a null media URI and a non-null
        // profile URI, so the small image is shown.
        return getMediaUri(attachment) == null;
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected boolean shouldShowPlayButton(GraphQLStoryAttachment attachment) {
        // hasMedia guards getMedia. bindAttachment applies this result to whichever image is
        // shown.
        return attachment.hasMedia() && attachment.getMedia().getIsPlayable();
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected Spannable getTitleText(GraphQLStoryAttachment attachment) {
        // Title and context text come straight from the attachment util; a null result makes
        // bindAttachment hide that view.
        return this.attachmentUtil.buildTitle(attachment);
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected Spannable getContextText(GraphQLStoryAttachment attachment) {
        return this.attachmentUtil.buildContextText(attachment);
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected void bindActionButton(AngoraAttachmentBodyContainer bodyContainer, GraphQLStoryAttachment attachment, IFeedUnitRenderer mFeedUnitRenderer) {
        // The base call hides the whole container first, so a reused view never keeps the previous
        // attachment's button. Availability then decides between binding and hiding the button.
        super.bindActionButton(bodyContainer, attachment, mFeedUnitRenderer);
        if (bodyContainer.bodyView.getActionButtonContainer().isActionAvailable(attachment)) {
            bodyContainer.bodyView.getActionButtonContainer().bindAttachment(attachment);
        } else {
            bodyContainer.bodyView.getActionButtonContainer().hideButton();
        }
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected void bindRatingBar(AngoraAttachmentBodyContainer bodyContainer, GraphQLStoryAttachment attachment, IFeedUnitRenderer mFeedUnitRenderer) {
        // The base call hides a bar that is already inflated; here the bar is inflated from its
        // stub only the first time a rating exists.
        super.bindRatingBar(bodyContainer, attachment, mFeedUnitRenderer);
        // Without a target or a rating there is nothing to draw, so an existing bar stays hidden
        // and the stub stays uninflated.
        if (attachment.getTarget() == null || attachment.getTarget().getStarRating() == null) {
            if (bodyContainer.bodyView.getRatingBar() != null) {
                bodyContainer.bodyView.getRatingBar().setVisibility(View.GONE);
            }
        } else {
            if (bodyContainer.bodyView.getRatingBar() == null) {
                bodyContainer.bodyView.setRatingBar((RatingBar) bodyContainer.bodyView.getRatingBarStub().inflate());
            }
            // The scale sets the star count and the value sets the filled amount, e.g. a scale of
            // 5 and a value of 4 show four of five stars.
            bodyContainer.bodyView.getRatingBar().setNumStars(attachment.getTarget().getStarRating().getScale());
            bodyContainer.bodyView.getRatingBar().setRating((float) attachment.getTarget().getStarRating().getValue());
            // The bar is shown again after any earlier bind hid it.
            bodyContainer.bodyView.getRatingBar().setVisibility(View.VISIBLE);
        }
    }
}
