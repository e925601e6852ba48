/*
 * Maps each story attachment style to the controller that renders it, with one manager per Android
 * context. getInstance builds the manager the same way the other context-scoped classes do,
 * pulling in singleton and context-scoped controllers. The constructor fixes the style table once,
 * and getController only reads it. A style missing from the table is reported and answered with
 * null instead of throwing.
 */
package com.facebook.feed.ui.attachments.angora.controllers;

import android.content.Context;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Inject;

@ContextScoped
public class AngoraAttachmentControllerManager {

  /**
   * Key and lock for this class's entry in each context's property bag, made once on the first
   * getInstance.
   */
  private static volatile Object scopeKey = null;
  /**
   * Shared by every context that has no property bag.
   */
  private static AngoraAttachmentControllerManager fallbackInstance = null;

  private static AngoraAttachmentControllerManager newInstance(InjectorLike injector) {
    // Each controller comes from its own provider. The fallback controller is context scoped and
    // comes from createInstance; the others come from getInstance.
    return new AngoraAttachmentControllerManager((FbErrorReporter)FbErrorReporterImpl.getInstance(injector), AngoraShareAttachmentController.getInstance(injector), AngoraAvatarAttachmentController.getInstance(injector), AngoraQuestionAttachmentController.getInstance(injector), AngoraEventAttachmentController.getInstance(injector), (AngoraVideoShareController)AngoraVideoShareController.getInstance(injector), (AngoraVideoShareHighlightedController)AngoraVideoShareHighlightedController.getInstance(injector), AngoraFallbackAttachmentController.createInstance(injector));
  }

  private final FbErrorReporter errorReporter;
  /**
   * Filled once in the constructor and never changed, so lookups from many threads need no
   * locking.
   */
  private final Map<GraphQLStoryAttachmentStyle, BaseAngoraAttachmentController> controllersByStyle;

  @Inject
  public AngoraAttachmentControllerManager(
      FbErrorReporter errorReporter,
      AngoraShareAttachmentController shareController,
      AngoraAvatarAttachmentController avatarController,
      AngoraQuestionAttachmentController questionController,
      AngoraEventAttachmentController eventAttachmentController,
      AngoraVideoShareController videoShareController,
      AngoraVideoShareHighlightedController videoShareHighlightedController,
      AngoraFallbackAttachmentController fallbackController) {
    this.errorReporter = errorReporter;

    // Guava's ImmutableMap builder throws on a repeated key at build time, so each style may
    // appear only once. One controller may still serve several styles: VIDEO_SHARE and
    // VIDEO_SHARE_YOUTUBE share the video share controller, and FALLBACK and COUPON share the
    // fallback controller. That gives nine styles served by seven controllers.
    this.controllersByStyle = ImmutableMap.<GraphQLStoryAttachmentStyle, BaseAngoraAttachmentController>builder()

        .put(GraphQLStoryAttachmentStyle.SHARE, shareController)
        .put(GraphQLStoryAttachmentStyle.AVATAR, avatarController)
        .put(GraphQLStoryAttachmentStyle.QUESTION, questionController)
        .put(GraphQLStoryAttachmentStyle.EVENT, eventAttachmentController)
        .put(GraphQLStoryAttachmentStyle.VIDEO_SHARE, videoShareController)
        .put(GraphQLStoryAttachmentStyle.VIDEO_SHARE_HIGHLIGHTED, videoShareHighlightedController)
        .put(GraphQLStoryAttachmentStyle.VIDEO_SHARE_YOUTUBE, videoShareController)
        .put(GraphQLStoryAttachmentStyle.FALLBACK, fallbackController)
        .put(GraphQLStoryAttachmentStyle.COUPON, fallbackController)

        .build();
  }

  public static AngoraAttachmentControllerManager getInstance(InjectorLike injector) {
    // Double-checked creation of the shared key; only the first caller takes the class lock.
    if (scopeKey == null) {
      synchronized (AngoraAttachmentControllerManager.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The finally block below restores the previous scope even when no context is found and the
    // method throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        // The manager is keyed by context, so a call made outside a context scope cannot be
        // served.
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      AngoraAttachmentControllerManager instance = null;
      // One instance per context, kept in the context's property bag when there is one
      PropertyBag propertyBag = scope.getPropertyBag(context);
      // Lookup and creation share one lock, so concurrent callers on the same bag see one manager.
      synchronized (scopeKey) {
        instance = (AngoraAttachmentControllerManager) (propertyBag != null ? propertyBag.getProperty(scopeKey) : fallbackInstance);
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

  /**
   * Returns null rather than a default controller for any style outside the nine keys, so callers
   * must handle null.
   */
  public BaseAngoraAttachmentController getController(GraphQLStoryAttachmentStyle style) {
    BaseAngoraAttachmentController controller = null;
    if (controllersByStyle.containsKey(style)) {
      controller = controllersByStyle.get(style);
    } else {
      // The miss is logged as a soft report under a fixed category with the style's name, and
      // rendering goes on without a crash.
      errorReporter.softReport(
          "NoAngoraAttachmentController",
          "No defined AngoraAttachmentController for type " + style.name());
    }
    return controller;
  }
}
