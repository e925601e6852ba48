/*
 * Binds shared videos with no wide image. getMediaUri always returns null, so the inherited
 * shouldShowProfileImage is always true and bindAttachment shows the small profile image whenever
 * getProfileImageUri finds one. The play button, text, action button, rating bar and aspect ratio
 * come from the share controller. createInstance keeps one instance per context scope with this
 * class's own lock and static fallback, separate from the parent's.
 */
package com.facebook.feed.ui.attachments.angora.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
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

@ContextScoped
public class AngoraVideoShareController extends AngoraShareAttachmentController {
    /**
     * Own static fallback; the parent's field of the same name is a different field, so the two
     * classes never hand out each other's instance.
     */
    private static AngoraVideoShareController instance = null;
    /**
     * This class's own lock doubles as its property-bag key, keeping its entry apart from the
     * parent's entry in the same context.
     */
    private static volatile Object lock = null;

    /**
     * Same dependencies as the parent constructor, all taken from the injector.
     */
    private static AngoraVideoShareController buildInstance(InjectorLike injector) {
        return new AngoraVideoShareController(ResourcesMethodAutoProvider.getInstance(injector), FeedStoryUtil.getInstance(injector), LegacyAngoraAttachmentUtil.getInstance(injector), CustomFontUtil.getInstance(injector), FeedImageLoader.getInstance(injector));
    }

    @Inject
    public AngoraVideoShareController(Resources resources, FeedStoryUtil feedStoryUtil, LegacyAngoraAttachmentUtil attachmentUtil, CustomFontUtil fontUtil, FeedImageLoader feedImageLoader) {
        super(resources, feedStoryUtil, attachmentUtil, fontUtil, feedImageLoader);
    }

    // One instance per context scope; without a property bag a static instance is shared.
    public static AngoraVideoShareController createInstance(InjectorLike injector) {
        // Same double-checked lock creation as the parent's getInstance.
        if (lock == null) {
            synchronized (AngoraVideoShareController.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopes = ScopeSet.get();
        // The scope is always exited in the finally block, including when the context check
        // throws.
        byte scopeKey = scopes.enterScope((byte) 8);
        try {
            Context appScope = injector.getInjectorThreadStack().getCurrentInjector().getContext();
            if (appScope == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            PropertyBag propertyBag = injector.getInstance(ContextScope.class).getPropertyBag(appScope);
            AngoraVideoShareController angoraVideoShareController;
            synchronized (lock) {
                Object propertyKey = lock;
                // Per-context lookup by the lock key, or the shared static instance when no bag
                // exists.
                angoraVideoShareController = propertyBag != null ? (AngoraVideoShareController) propertyBag.getProperty(propertyKey) : instance;
                if (angoraVideoShareController == null) {
                    if (propertyBag != null) {
                        AngoraVideoShareController created = buildInstance(injector);
                        angoraVideoShareController = created;
                        propertyBag.setProperty(propertyKey, created);
                    } else {
                        angoraVideoShareController = buildInstance(injector);
                        instance = angoraVideoShareController;
                    }
                }
            }
            return angoraVideoShareController;
        } finally {
            scopes.exitScope(scopeKey);
        }
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.AngoraShareAttachmentController, com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected Uri getMediaUri(GraphQLStoryAttachment attachment) {
        // No wide image for these shares, which forces the profile-image path in bindAttachment
        // and hides the wide image and its play button.
        return null;
    }

    // Prefers the first square image, falling back to the media image.
    @Override // com.facebook.feed.ui.attachments.angora.controllers.AngoraShareAttachmentController, com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected Uri getProfileImageUri(GraphQLStoryAttachment attachment) {
        if (attachment.hasMedia()) {
            GraphQLImage photo0 = attachment.getMedia().getPrimaryImage();
            GraphQLImage photo1 = attachment.getMedia().getSecondaryImage();
            GraphQLImage photo2 = attachment.getMedia().getTertiaryImage();
            // Checked in primary, secondary, tertiary order. Square means height equals width,
            // e.g. 100x100 is taken and 160x90 is skipped; null images are skipped too.
            if (photo0 != null && photo0.getHeight() == photo0.getWidth()) {
                return Uri.parse(photo0.getUriString());
            }
            if (photo1 != null && photo1.getHeight() == photo1.getWidth()) {
                return Uri.parse(photo1.getUriString());
            }
            if (photo2 != null && photo2.getHeight() == photo2.getWidth()) {
                return Uri.parse(photo2.getUriString());
            }
            // The media image is used whatever its shape, once no square image was found.
            if (attachment.getMediaImage() != null) {
                return Uri.parse(attachment.getMediaImage().getUriString());
            }
        }
        // With no media or no usable image, bindAttachment hides the profile image and its play
        // button.
        return null;
    }
}
