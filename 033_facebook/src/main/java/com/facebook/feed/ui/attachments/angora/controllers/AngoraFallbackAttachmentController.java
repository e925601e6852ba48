/*
 * Renders attachments that have no specific style, reusing everything from
 * AngoraShareAttachmentController except the profile image, which becomes the attachment's own
 * media image. One instance exists per Android context. The manager gets it through
 * createInstance, which stores it in the context's property bag, or in a shared field when the
 * context has none.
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
public class AngoraFallbackAttachmentController extends AngoraShareAttachmentController {

  /**
   * Key and lock for this class's entry in each context's property bag, created on the first
   * createInstance.
   */
  private static volatile Object scopeKey = null;
  /**
   * Shared by every context that has no property bag.
   */
  private static AngoraFallbackAttachmentController fallbackInstance = null;

  private static AngoraFallbackAttachmentController newInstance(InjectorLike injector) {
    // Passes the share controller's full dependency set through to the superclass.
    return new AngoraFallbackAttachmentController(ResourcesMethodAutoProvider.getInstance(injector), FeedStoryUtil.getInstance(injector), LegacyAngoraAttachmentUtil.getInstance(injector), CustomFontUtil.getInstance(injector), FeedImageLoader.getInstance(injector));
  }

  @Inject
  public AngoraFallbackAttachmentController(
      Resources resources,
      FeedStoryUtil feedStoryUtil,
      LegacyAngoraAttachmentUtil attachmentUtil,
      CustomFontUtil fontUtil,
      FeedImageLoader feedImageLoader) {
    super(resources, feedStoryUtil, attachmentUtil, fontUtil, feedImageLoader);
  }

  @Override
  protected Uri getProfileImageUri(GraphQLStoryAttachment attachment) {
    // When the attachment has an image, its media image URI is parsed as the profile image;
    // otherwise the result is null.
    return attachment.hasImage() ?
        Uri.parse(attachment.getMediaImage().getUriString()) :
        null;
  }

  public static AngoraFallbackAttachmentController createInstance(InjectorLike injector) {
    // Double-checked creation of the shared key; the class lock is taken only while the key is
    // still null.
    if (scopeKey == null) {
      synchronized (AngoraFallbackAttachmentController.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is restored in the finally block below, including when no context is
    // found.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // The instance is keyed by context, so without one on the injector thread stack provisioning
      // fails.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      AngoraFallbackAttachmentController instance = null;
      // One instance per context, kept in the context's property bag when there is one
      PropertyBag propertyBag = scope.getPropertyBag(context);
      // One lock covers both lookup and creation, so concurrent callers on the same bag get the
      // same controller.
      synchronized (scopeKey) {
        instance = (AngoraFallbackAttachmentController) (propertyBag != null ? propertyBag.getProperty(scopeKey) : fallbackInstance);
        if (instance == null) {
          instance = newInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, instance);
          }
          else {
            fallbackInstance = instance;
          }
        }
      }
      return instance;
    }
    finally {
      scopeSet.exitScope(previousScope);
    }
  }
}
