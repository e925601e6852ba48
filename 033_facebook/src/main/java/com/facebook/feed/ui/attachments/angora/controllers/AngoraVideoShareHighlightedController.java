/*
 * Binds highlighted video shares the other way round from the plain video share: the media image
 * is the wide image and no profile image is ever given. Because getProfileImageUri always returns
 * null, bindAttachment hides the profile image even when the inherited shouldShowProfileImage is
 * true. Play button, text, action button, rating bar and aspect ratio come from the share
 * controller. createInstance keeps one instance per context scope using this class's own lock and
 * static fallback.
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
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.text.CustomFontUtil;

import javax.inject.Inject;

@ContextScoped
public class AngoraVideoShareHighlightedController extends AngoraShareAttachmentController {
    /**
     * Own static fallback, separate from the parent's and the other video controller's.
     */
    private static AngoraVideoShareHighlightedController instance = null;
    /**
     * This class's own lock and property-bag key, so each context holds a separate entry for this
     * class.
     */
    private static volatile Object lock = null;

    /**
     * Same dependencies as the parent constructor, all taken from the injector.
     */
    private static AngoraVideoShareHighlightedController buildInstance(InjectorLike injector) {
        return new AngoraVideoShareHighlightedController(ResourcesMethodAutoProvider.getInstance(injector), FeedStoryUtil.getInstance(injector), LegacyAngoraAttachmentUtil.getInstance(injector), CustomFontUtil.getInstance(injector), FeedImageLoader.getInstance(injector));
    }

    @Inject
    public AngoraVideoShareHighlightedController(Resources resources, FeedStoryUtil feedStoryUtil, LegacyAngoraAttachmentUtil attachmentUtil, CustomFontUtil fontUtil, FeedImageLoader feedImageLoader) {
        super(resources, feedStoryUtil, attachmentUtil, fontUtil, feedImageLoader);
    }

    // One instance per context scope; without a property bag a static instance is shared.
    public static AngoraVideoShareHighlightedController createInstance(InjectorLike injector) {
        // Same double-checked lock creation as the parent's getInstance.
        if (lock == null) {
            synchronized (AngoraVideoShareHighlightedController.class) {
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
            AngoraVideoShareHighlightedController angoraVideoShareHighlightedController;
            synchronized (lock) {
                Object propertyKey = lock;
                // Per-context lookup by the lock key, or the shared static instance when no bag
                // exists.
                angoraVideoShareHighlightedController = propertyBag != null ? (AngoraVideoShareHighlightedController) propertyBag.getProperty(propertyKey) : instance;
                if (angoraVideoShareHighlightedController == null) {
                    if (propertyBag != null) {
                        AngoraVideoShareHighlightedController created = buildInstance(injector);
                        angoraVideoShareHighlightedController = created;
                        propertyBag.setProperty(propertyKey, created);
                    } else {
                        angoraVideoShareHighlightedController = buildInstance(injector);
                        instance = angoraVideoShareHighlightedController;
                    }
                }
            }
            return angoraVideoShareHighlightedController;
        } finally {
            scopes.exitScope(scopeKey);
        }
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.AngoraShareAttachmentController, com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected Uri getMediaUri(GraphQLStoryAttachment attachment) {
        // No size check or linked-story check here: any media image becomes the wide image, and a
        // missing one hides it.
        if (attachment.getMediaImage() != null) {
            return Uri.parse(attachment.getMediaImage().getUriString());
        }
        return null;
    }

    @Override // com.facebook.feed.ui.attachments.angora.controllers.AngoraShareAttachmentController, com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController
    protected Uri getProfileImageUri(GraphQLStoryAttachment attachment) {
        // Always null, so the profile image and its play button are hidden on every bind.
        return null;
    }
}
