/*
 * Opens the media gallery for a tapped photo attachment in a feed story and logs the tap as a
 * click. launchGallery drops attachments that lack media or a media id, and picks an Instagram
 * deep-link config when one applies. It then reports a click event tagged with tracking nodes from
 * the tapped view. Finally it builds launcher params and hands them to the launcher, together with
 * an animation provider made from the tapped image, using the context as the Activity. One
 * instance is kept per context: getInstance stores it in the context's property bag under a lazily
 * created shared key, or in a static field when there is no bag.
 */
package com.facebook.attachments.photos.launcherhelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.feed.util.StoryAttachmentUtil;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.drawee.view.DraweeView;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.util.ContextPrecondition;
import com.facebook.feed.thirdparty.instagram.InstagramEntryPoint;
import com.facebook.feed.thirdparty.instagram.InstagramUtils;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.galleryutil.GalleryDeepLinkBinder;
import com.facebook.photos.galleryutil.GalleryDeepLinkBinder$DeepLinkBinderConfig;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.photos.mediagallery.launcher.animation.DrawingRule;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class PhotoGalleryLauncherHelper {

  /**
   * Fixed render context, used both to derive the gallery source and to tag the click event.
   */
  private static final StoryRenderContext storyRenderContext = StoryRenderContext.NEWSFEED;

  /**
   * Fallback holder that getInstance uses only when the context has no property bag; that single
   * instance is then shared by every such caller.
   */
  private static PhotoGalleryLauncherHelper instance;
  // Used both as the scope lock and as the key in the context's property bag
  private static volatile Object instanceKey;
  private final AnalyticsLogger analyticsLogger;
  private final NewsFeedAnalyticsEventBuilder newsFeedEventBuilder;
  /**
   * Must be an Activity, because getActivity casts it when the gallery is launched.
   */
  private final Context context;
  private final MediaGalleryLauncher mediaGalleryLauncher;
  private final MediaGalleryLauncherParamsFactory mediaGalleryLauncherParamsFactory;
  private final InstagramUtils instagramUtils;
  private final StoryAttachmentUtil photoAttachmentUtil;

  @Inject
  public PhotoGalleryLauncherHelper(
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder newsFeedEventBuilder,
      Context context,
      MediaGalleryLauncher mediaGalleryLauncher,
      MediaGalleryLauncherParamsFactory mediaGalleryLauncherParamsFactory,
      InstagramUtils instagramUtils,
      StoryAttachmentUtil photoAttachmentUtil) {
    this.analyticsLogger = analyticsLogger;
    this.newsFeedEventBuilder = newsFeedEventBuilder;
    this.mediaGalleryLauncher = mediaGalleryLauncher;
    this.mediaGalleryLauncherParamsFactory = mediaGalleryLauncherParamsFactory;
    this.instagramUtils = instagramUtils;
    this.context = context;
    this.photoAttachmentUtil = photoAttachmentUtil;
    ContextPrecondition.checkContext(context);
  }

  public final void launchGallery(
      GraphQLStoryAttachment attachment,
      ImageView currentImage,
      FetchImageParams fetchImageParams,
      boolean showBlingBar) {
    // Returns silently, without logging a click, when the attachment, its media or its media id is
    // null.
    if (attachment == null ||
        attachment.getMedia() == null ||
        attachment.getMedia().getId() == null) {
      return;
    }
    GalleryDeepLinkBinder$DeepLinkBinderConfig deepLinkConfig = getDeepLinkConfig(attachment);

    // The click is reported before the launch is attempted, so it is logged even if building
    // params or launching throws.
    logAttachmentClick(attachment, currentImage);
    launchMediaGallery(attachment, getDrawingRule(currentImage), fetchImageParams, deepLinkConfig, showBlingBar);
  }

  @Nullable
  private static DrawingRule getDrawingRule(ImageView currentImage) {
    boolean isUsingFresco = currentImage instanceof DraweeView;

    if (isUsingFresco) {
      return DrawingRule.fromDraweeView((DraweeView)currentImage);
    }

    if (currentImage.getDrawable() != null) {
      return DrawingRule.fromImageView(currentImage);
    }

    return null;
  }

  @Nullable
  private GalleryDeepLinkBinder$DeepLinkBinderConfig getDeepLinkConfig(GraphQLStoryAttachment attachment) {
    GalleryDeepLinkBinder$DeepLinkBinderConfig config = null;
    if (InstagramUtils.isInstagramStory(attachment.getParentStory()) &&
        instagramUtils.isDeepLinkEnabled(InstagramEntryPoint.Photo)) {
      config = instagramUtils.getDeepLinkBinderConfig();
    }
    return config;
  }

  private void launchMediaGallery(
      final GraphQLStoryAttachment attachment,
      @Nullable final DrawingRule drawingRule,
      final FetchImageParams fetchImageParams,
      @Nullable GalleryDeepLinkBinder$DeepLinkBinderConfig deepLinkConfig,
      boolean showBlingBar) {
    // Cache id and tracking codes are read from the parent story. The gallery source is derived
    // from the fixed news-feed render context.
    MediaGalleryLauncherParams params = mediaGalleryLauncherParamsFactory.forAttachment(attachment)
        .setGallerySource(photoAttachmentUtil.renderContextToGallerySource(storyRenderContext))
        .setCacheId(attachment.getParentStory().getCacheId())
        .setTrackingCodes(attachment.getParentStory().getTrackingCodesToString())
        .setFetchImageParams(fetchImageParams)
        .setDeepLinkBinderConfig(deepLinkConfig)
        .setShowBlingBar(showBlingBar)
        .build();

    // The provider holds the drawing rule and fetch params for the launcher to query. A null rule
    // makes it answer null.
    AnimationParamProvider animationParamProvider =
        new PhotoGalleryLauncherHelper$1(this, drawingRule, fetchImageParams);

    // getActivity casts the injected context, so launching requires an Activity context.
    mediaGalleryLauncher.launch(getActivity(), params, animationParamProvider);
  }

  /**
   * Tracking nodes from the tapped view are added only when the built event has none, so nodes
   * already present are kept and not added twice.
   */
  private void logAttachmentClick(GraphQLStoryAttachment attachment, View view) {
    HoneyClientEvent event = buildEvent(attachment);
    if (!TrackingNodes.hasTrackingNodes(event)) {
      TrackingNodes.addTrackingNodes(event, view);
    }
    analyticsLogger.reportEvent(event);
  }

  private HoneyClientEvent buildEvent(GraphQLStoryAttachment attachment) {
    // The target id is optional and is passed as null when the attachment has no target. Story id
    // and tracking codes come from the parent story.
    return newsFeedEventBuilder.createClickEvent(
        attachment.getTarget() == null ? null : attachment.getTarget().getId(),
        attachment.getParentStory().getId(),
        attachment.getParentStory().getTrackingCodes(),
        storyRenderContext);
  }

  private Activity getActivity() {
    return (Activity) context;
  }

  /**
   * Resolves every dependency from the given injector. getInstance calls this with the injector
   * that is current inside the entered context scope, so the Context it receives is the scoped
   * one.
   */
  private static PhotoGalleryLauncherHelper createInstance(InjectorLike injector) {
    return new PhotoGalleryLauncherHelper(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector),
        NewsFeedAnalyticsEventBuilder.getInstance(injector),
        injector.getInstance(Context.class),
        DefaultMediaGalleryLauncher.getInstance(injector),
        MediaGalleryLauncherParamsFactory.getInstance(injector),
        InstagramUtils.getInstance(injector),
        StoryAttachmentUtil.getInstance(injector)
    );
  }

  public static PhotoGalleryLauncherHelper getInstance(InjectorLike injector) {
    // Creates the lock-and-key object once, using double-checked locking. The field is volatile so
    // other threads see the assigned key.
    if (instanceKey == null) {
      synchronized (PhotoGalleryLauncherHelper.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters a scope on this thread's ScopeSet and keeps the prior value, so the finally block can
    // restore it even when provisioning throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    PhotoGalleryLauncherHelper helper;
    try {
      Context context = injector.getInjector().getContext();
      // A context-scoped instance cannot be resolved without a context, so the call fails
      // immediately.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation run under the shared key's lock, so concurrent callers for the same
      // context do not both create an instance.
      synchronized (instanceKey) {
        // With a property bag the instance is cached per context; without one, the static field
        // serves every context.
        if (propertyBag != null) {
          helper = (PhotoGalleryLauncherHelper) propertyBag.getProperty(instanceKey);
        } else {
          helper = instance;
        }
        if (helper == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // The context scope is entered only around construction and is always exited in finally,
          // even if a dependency fails to resolve.
          contextScope.enterScope(context, threadStack);
          try {
            helper = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceKey, helper);
          } else {
            instance = helper;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return helper;
  }

  /**
   * Wraps the injector in a Lazy for callers that want to obtain the helper later.
   */
  public static Lazy<PhotoGalleryLauncherHelper> getLazy(InjectorLike injector) {
    return new Lazy_PhotoGalleryLauncherHelper__com_facebook_attachments_photos_launcherhelper_PhotoGalleryLauncherHelper__INJECTED_BY_TemplateInjector(injector);
  }
}
