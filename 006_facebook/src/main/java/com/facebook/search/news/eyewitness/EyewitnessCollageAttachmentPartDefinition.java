/*
 * Supplies the feed part that shows an eyewitness model as a collage attachment view, with one
 * definition per Android context. getInstance finds or creates that definition in the context's
 * property bag and falls back to a static instance; createInstance pulls its collaborators from
 * the injector. Those collaborators sit in package-visible fields that the binder reads during
 * prepare and click handling. isNeeded accepts a model only when its items suit the multistory
 * collage layout. getBinder returns a fresh binder per model, composed with middle-position
 * background styling.
 */
package com.facebook.search.news.eyewitness;

import android.content.Context;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.drawablehierarchy.pyrosome.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbDrawableHierarchyControllerBuilder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.attachments.CollageAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.CollageLayoutCalculatorProvider;
import com.facebook.feed.rows.sections.attachments.ui.MultistoryCollageLayoutProperties;
import com.facebook.feed.rows.sections.attachments.ui.MultistoryCollageLayoutPropertiesProvider;
import com.facebook.feed.rows.sections.attachments.videos.FullscreenVideoLauncherProvider;
import com.facebook.feed.rows.sections.attachments.videos.VideoAttachmentDelegateProvider;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;

import javax.inject.Inject;

/**
 * One instance serves every model in a context, so per-model state lives only in the binders it
 * creates.
 */
@ContextScoped
public class EyewitnessCollageAttachmentPartDefinition
    implements SinglePartDefinition<EyewitnessModel, CollageAttachmentView> {

  /**
   * Used only when the context has no property bag.
   */
  private static EyewitnessCollageAttachmentPartDefinition instance;
  /**
   * Acts both as the property-bag key and as the lock around lookup and creation; it is volatile
   * so the double-checked creation in getInstance sees a key written by another thread.
   */
  private static volatile Object instanceKey;

  /**
   * Uses the row type value of CollageAttachmentPartDefinition.rowType instead of its own, and
   * getRowType always returns it.
   */
  public static final FeedRowType rowType = CollageAttachmentPartDefinition.rowType;
  /**
   * Used only to build the position binder in createCollageBinder.
   */
  private final BackgroundStyler backgroundStyler;
  /**
   * One builder is shared by every binder this definition creates; each prepare sets the caller
   * context and autoplay on it before building controllers.
   */
  final DrawableHierarchyControllerBuilder drawableHierarchyControllerBuilder;
  final MultistoryCollageLayoutPropertiesProvider multistoryCollageLayoutPropertiesProvider;
  final CollageLayoutCalculatorProvider collageLayoutCalculatorProvider;
  final FeedImageLoader feedImageLoader;
  final MediaGalleryLauncher mediaGalleryLauncher;
  final MediaGalleryLauncherParamsFactory mediaGalleryLauncherParamsFactory;
  final VideoAttachmentDelegateProvider videoAttachmentDelegateProvider;
  final FullscreenVideoLauncherProvider fullscreenVideoLauncherProvider;

  /**
   * Static, so every controller built here carries the same caller class and eyewitness analytics
   * tag.
   */
  static final CallerContext callerContext = new CallerContext(
      EyewitnessCollageAttachmentPartDefinition.class, AnalyticsTag.MODULE_GRAPH_SEARCH_EYEWITNESSES
  );

  /**
   * Called only from getInstance, after the context scope has been entered and with the injector
   * on top of the thread stack.
   */
  private static EyewitnessCollageAttachmentPartDefinition createInstance(InjectorLike injector) {
    return new EyewitnessCollageAttachmentPartDefinition(
        (DrawableHierarchyControllerBuilder) (Object) FbDrawableHierarchyControllerBuilder.getInstance(injector),
        (MultistoryCollageLayoutPropertiesProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(MultistoryCollageLayoutPropertiesProvider.class),
        (CollageLayoutCalculatorProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(CollageLayoutCalculatorProvider.class),
        (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector),
        FeedImageLoader.getInstance(injector),
        (MediaGalleryLauncher) DefaultMediaGalleryLauncher.getInstance(injector),
        MediaGalleryLauncherParamsFactory.getInstance(injector),
        (VideoAttachmentDelegateProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(VideoAttachmentDelegateProvider.class),
        (FullscreenVideoLauncherProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(FullscreenVideoLauncherProvider.class));
  }

  /**
   * Returns the instance for the injector's current context. It is kept in the context's
   * property bag; without a bag one shared instance is used.
   */
  public static EyewitnessCollageAttachmentPartDefinition getInstance(InjectorLike injector) {
    // The outer check skips locking once the key exists; the inner one stops two racing threads
    // from each creating a key.
    if (instanceKey == null) {
      synchronized (EyewitnessCollageAttachmentPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The returned previous scopes are restored in the outer finally block, even if provisioning
    // throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    EyewitnessCollageAttachmentPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Without a context there is nowhere to keep a context-scoped instance, so the call fails
      // before anything is created.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Holding the key's lock across lookup and creation means two threads in the same context
      // get one instance, not two.
      synchronized (instanceKey) {
        if (bag != null) {
          definition = (EyewitnessCollageAttachmentPartDefinition) bag.getProperty(instanceKey);
        } else {
          definition = instance;
        }
        // Creation happens only on a miss; storing the result below makes later calls for the same
        // context return it.
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Paired with ContextScope.exitScope(stack) in the finally block below, which runs even if
          // createInstance throws.
          scope.enterScope(context, stack);
          try {
            // Built with the stack's current injector, so its dependencies resolve inside the
            // entered context.
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          // A context with a bag gets its own instance, while every context without one shares the
          // static instance.
          if (bag != null) {
            bag.setProperty(instanceKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }

  /**
   * Also usable for direct injection; the final fields it sets are never reassigned.
   */
  @Inject
  public EyewitnessCollageAttachmentPartDefinition(
      DrawableHierarchyControllerBuilder drawableHierarchyControllerBuilder,
      MultistoryCollageLayoutPropertiesProvider multistoryCollageLayoutPropertiesProvider,
      CollageLayoutCalculatorProvider collageLayoutCalculatorProvider,
      BackgroundStyler backgroundStyler,
      FeedImageLoader feedImageLoader,
      MediaGalleryLauncher mediaGalleryLauncher,
      MediaGalleryLauncherParamsFactory mediaGalleryLauncherParamsFactory,
      VideoAttachmentDelegateProvider videoAttachmentDelegateProvider,
      FullscreenVideoLauncherProvider fullscreenVideoLauncherProvider) {
    this.drawableHierarchyControllerBuilder = drawableHierarchyControllerBuilder;
    this.multistoryCollageLayoutPropertiesProvider = multistoryCollageLayoutPropertiesProvider;
    this.collageLayoutCalculatorProvider = collageLayoutCalculatorProvider;
    this.backgroundStyler = backgroundStyler;
    this.feedImageLoader = feedImageLoader;
    this.mediaGalleryLauncher = mediaGalleryLauncher;
    this.mediaGalleryLauncherParamsFactory = mediaGalleryLauncherParamsFactory;
    this.videoAttachmentDelegateProvider = videoAttachmentDelegateProvider;
    this.fullscreenVideoLauncherProvider = fullscreenVideoLauncherProvider;
  }

  @Override
  public FeedRowType getRowType() {
    return rowType;
  }

  /**
   * Static, so EyewitnessModuleGroupPartDefinition.isNeeded can apply the same check without an
   * instance of this class.
   */
  public static boolean isMultistoryLayout(EyewitnessModel input) {
    return MultistoryCollageLayoutProperties.isSupportedAttachments(input.getItems());
  }

  @Override
  public boolean isNeeded(EyewitnessModel input) {
    // Same layout test the group part applies, so any model the group accepts also passes here.
    return isMultistoryLayout(input);
  }

  @Override
  public Binder<CollageAttachmentView> getBinder(EyewitnessModel input) {
    return createCollageBinder(input);
  }

  /**
   * A new binder per input keeps the prepared layout and controllers separate for each model.
   * Background styling is combined with it in the middle position with the attachment padding.
   */
  private Binder<CollageAttachmentView> createCollageBinder(final EyewitnessModel input) {
    // The binder receives the model through its constructor, while the background binder comes
    // from the shared styler with the same position and padding for every model.
    return Binders.compose(new EyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder(this, input),
        backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, PaddingStyle.ATTACHMENT));
  }
}
