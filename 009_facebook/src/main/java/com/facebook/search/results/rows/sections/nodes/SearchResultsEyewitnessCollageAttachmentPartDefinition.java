/*
 * Builds the search-result row that shows an eyewitness unit's collection as a photo and video
 * collage. isNeeded admits a unit only when it is an eyewitness unit whose collection the
 * multistory collage layout supports. getBinder then combines a per-unit collage binder with a
 * padded background binder. The part holds only shared collaborators, which each binder reads
 * through package-level fields. getInstance keeps one instance per Context, creating it lazily
 * under a lock.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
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
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;
import com.facebook.search.results.rows.model.SearchResultsEyewitnessUnit;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsEyewitnessCollageAttachmentPartDefinition
    implements SinglePartDefinition<SearchResultsBaseUnit, CollageAttachmentView> {

  /**
   * Holds the instance for Contexts that have no property bag, so all such Contexts share it.
   */
  private static SearchResultsEyewitnessCollageAttachmentPartDefinition fallbackInstance;
  /**
   * Serves as both the lock and the property-bag key. It is created once by double-checked locking
   * and is volatile so other threads see the assigned object.
   */
  private static volatile Object scopeKey;

  /**
   * Shares the generic collage part's row type.
   */
  public static final FeedRowType rowType = CollageAttachmentPartDefinition.rowType;

  /**
   * Tags image loads made by this part's controllers with the eyewitness module for analytics.
   */
  final static CallerContext callerContext = new CallerContext(
      SearchResultsEyewitnessCollageAttachmentPartDefinition.class,
      AnalyticsTag.MODULE_GRAPH_SEARCH_EYEWITNESSES);

  /**
   * A single builder shared by every binder; each binder's prepare sets caller context, autoplay
   * and the image request before building.
   */
  final FbDraweeControllerBuilder controllerBuilder;
  final MultistoryCollageLayoutPropertiesProvider layoutPropertiesProvider;
  final CollageLayoutCalculatorProvider layoutCalculatorProvider;
  private final BackgroundStyler backgroundStyler;
  final FeedImageLoader imageLoader;
  final MediaGalleryLauncher mediaGalleryLauncher;
  final MediaGalleryLauncherParamsFactory paramsFactory;
  final VideoAttachmentDelegateProvider videoDelegateProvider;
  final FullscreenVideoLauncherProvider fullscreenLauncherProvider;

  /**
   * Resolves every dependency from the given injector, taking the four providers as on-demand
   * assisted providers.
   */
  private static SearchResultsEyewitnessCollageAttachmentPartDefinition createInstance(
      InjectorLike injector) {
    return new SearchResultsEyewitnessCollageAttachmentPartDefinition(
        FbDraweeControllerBuilder.getInstance(injector),
        
            injector.getOnDemandAssistedProviderForStaticDi(MultistoryCollageLayoutPropertiesProvider.class),
        
            injector.getOnDemandAssistedProviderForStaticDi(CollageLayoutCalculatorProvider.class),
        DefaultBackgroundStyler.getInstance(injector),
        FeedImageLoader.getInstance(injector),
        DefaultMediaGalleryLauncher.getInstance(injector),
        MediaGalleryLauncherParamsFactory.getInstance(injector),
        
            injector.getOnDemandAssistedProviderForStaticDi(VideoAttachmentDelegateProvider.class),
        
            injector.getOnDemandAssistedProviderForStaticDi(FullscreenVideoLauncherProvider.class));
  }

  /**
   * Returns the instance stored for the injector's current Context and creates it on first use.
   * Throws ProvisioningException when the injector thread stack has no Context.
   */
  public static SearchResultsEyewitnessCollageAttachmentPartDefinition getInstance(
      InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SearchResultsEyewitnessCollageAttachmentPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters the given scope for the lookup. The finally block restores the previous scope even
    // when provisioning throws.
    byte originalScope = scopeSet.enterScope((byte) 8);
    SearchResultsEyewitnessCollageAttachmentPartDefinition toReturn;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeBag = ContextScope.getPropertyBag(context);
      // Holding the shared key's lock makes lookup and creation one step, so two threads on the
      // same Context cannot each build an instance.
      synchronized (scopeKey) {
        SearchResultsEyewitnessCollageAttachmentPartDefinition temp = null;
        if (contextScopeBag != null) {
          temp = (SearchResultsEyewitnessCollageAttachmentPartDefinition)
              contextScopeBag.getProperty(scopeKey);
        } else {
          temp = fallbackInstance;
        }
        toReturn = temp;
        if (toReturn == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are created inside this Context's scope, and that scope is exited even if
          // creation throws.
          contextScope.enterScope(context, threadStack);
          try {
            toReturn = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          // Stores the new instance so that later calls with this Context return the same object.
          if (contextScopeBag != null) {
            contextScopeBag.setProperty(scopeKey, toReturn);
          } else {
            fallbackInstance = toReturn;
          }
        }
      }
    } finally {
      scopeSet.exitScope(originalScope);
    }
    return toReturn;
  }

  @Override
  public final Binder<CollageAttachmentView> getBinder(final SearchResultsBaseUnit baseUnit) {
    return buildBinder(baseUnit);
  }

  /**
   * Returns false for any unit that is not an eyewitness unit, and otherwise defers to the
   * layout's support check on the collection.
   */
  public static boolean isCollageEligible(SearchResultsBaseUnit searchResultsBaseUnit) {
    return searchResultsBaseUnit instanceof SearchResultsEyewitnessUnit &&
        MultistoryCollageLayoutProperties.isSupported(
            ((SearchResultsEyewitnessUnit) searchResultsBaseUnit).getCollection());
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public final boolean isNeeded(SearchResultsBaseUnit object) {
    // Eligibility is the same test that isCollageEligible exposes to other callers.
    return isCollageEligible(object);
  }

  @Inject
  public SearchResultsEyewitnessCollageAttachmentPartDefinition(
      FbDraweeControllerBuilder controllerBuilder,
      MultistoryCollageLayoutPropertiesProvider layoutPropertiesProvider,
      CollageLayoutCalculatorProvider layoutCalculatorProvider,
      BackgroundStyler backgroundStyler,
      FeedImageLoader imageLoader,
      MediaGalleryLauncher mediaGalleryLauncher,
      MediaGalleryLauncherParamsFactory paramsFactory,
      VideoAttachmentDelegateProvider videoDelegateProvider,
      FullscreenVideoLauncherProvider fullscreenLauncherProvider) {
    this.controllerBuilder = controllerBuilder;
    this.layoutPropertiesProvider = layoutPropertiesProvider;
    this.layoutCalculatorProvider = layoutCalculatorProvider;
    this.backgroundStyler = backgroundStyler;
    this.imageLoader = imageLoader;
    this.mediaGalleryLauncher = mediaGalleryLauncher;
    this.paramsFactory = paramsFactory;
    this.videoDelegateProvider = videoDelegateProvider;
    this.fullscreenLauncherProvider = fullscreenLauncherProvider;
  }

  /**
   * Casts the input to an eyewitness unit without a check, so it relies on isNeeded having
   * admitted the unit. Binders.compose joins the collage binder with a background binder that uses
   * collage padding.
   */
  private Binder<CollageAttachmentView> buildBinder(
      SearchResultsBaseUnit input) {
    return Binders.compose(
        new SearchResultsEyewitnessCollageAttachmentPartDefinition$EyewitnessCollageBinder(
            this, (SearchResultsEyewitnessUnit) input),
        (Binder) backgroundStyler.createBackgroundBinder(input, PaddingStyle.COLLAGE_PADDING));
  }
}
