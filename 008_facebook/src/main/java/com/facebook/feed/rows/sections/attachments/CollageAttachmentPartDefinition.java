/*
 * Feed part that draws a story attachment as a photo collage. It holds the injected services, and
 * for each attachment it makes a fresh CollageBinder, paired with a divider binder from the
 * background styler. That binder reads the package-private fields here during prepare and on taps.
 * isNeeded always returns true, so CollageAttachmentSelector decides when this part is used; it
 * registers this part as its fallback.
 */
package com.facebook.feed.rows.sections.attachments;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.feed.rows.SnowflakeLauncherHelper;
import com.facebook.feed.rows.abtest.AutoQESpecForMultipleRowsStoriesAbtestModule;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.prefetch.BinderPrefetcher;
import com.facebook.feed.rows.sections.attachments.ui.CollageAttachmentView;
import com.facebook.feed.rows.sections.attachments.ui.CollageLayoutCalculatorProvider;
import com.facebook.feed.rows.sections.attachments.ui.DefaultCollageLayoutPropertiesProvider;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.tablet.abtest.TabletExperimentConfiguration;

import javax.inject.Inject;

public class CollageAttachmentPartDefinition
  implements SinglePartDefinition<GraphQLStoryAttachment, CollageAttachmentView>
{
  /**
   * Tagged for the news feed photo grid view; given to the controller builder and to the
   * prefetcher for every photo.
   */
  static final CallerContext CALLER_CONTEXT = new CallerContext(CollageAttachmentPartDefinition.class, AnalyticsTag.NEWSFEED_STORY_ATTACHMENT_PHOTO_GRID_VIEW, AnalyticsTag.MODULE_NATIVE_NEWSFEED);
  /**
   * A single row type shared by every collage row.
   */
  public static final FeedRowType rowType = new CollageAttachmentPartDefinition$1();
  /**
   * These fields are package-private so CollageBinder and its tap listeners can read them.
   */
  final AutoQESpecForMultipleRowsStoriesAbtestModule autoQESpecModule;
  final BinderPrefetcher binderPrefetcher;
  final DefaultCollageLayoutPropertiesProvider collageLayoutPropertiesProvider;
  private final BackgroundStyler backgroundStyler;
  final CollageLayoutCalculatorProvider collageLayoutCalculatorProvider;
  /**
   * One builder for all binders; each prepare sets its caller context and enabled flag again
   * before building, so builds rely on that setup.
   */
  final FbDraweeControllerBuilder drawweeControllerBuilder;
  final FeedImageLoader feedImageLoader;
  /**
   * Lazy, so the gallery launcher and its params factory are only obtained when a REACTION tap
   * needs them.
   */
  final Lazy<MediaGalleryLauncher> mediaGalleryLauncher;
  final Lazy<MediaGalleryLauncherParamsFactory> mediaGalleryLauncherParamsFactory;
  final SnowflakeLauncherHelper snowflakeLauncherHelper;
  private final TabletExperimentConfiguration tabletExperimentConfiguration;

  /**
   * Each call builds a new definition. The layout calculator and layout properties providers come
   * from on-demand assisted providers, and both gallery services are lazy.
   */
  private static CollageAttachmentPartDefinition buildFromInjector(InjectorLike injector)
  {
    return new CollageAttachmentPartDefinition(FbDraweeControllerBuilder.getInstance(injector), injector.getOnDemandAssistedProviderForStaticDi(CollageLayoutCalculatorProvider.class), (BackgroundStyler)DefaultBackgroundStyler.getInstance(injector), FeedImageLoader.getInstance(injector), DefaultMediaGalleryLauncher.getLazy(injector), MediaGalleryLauncherParamsFactory.getLazy(injector), SnowflakeLauncherHelper.getInstance(injector), injector.getOnDemandAssistedProviderForStaticDi(DefaultCollageLayoutPropertiesProvider.class), TabletExperimentConfiguration.getInstance(injector), AutoQESpecForMultipleRowsStoriesAbtestModule.getInstance(injector), BinderPrefetcher.getInstance(injector));
  }

  /**
   * Nothing is cached here: every call returns a new instance.
   */
  public static CollageAttachmentPartDefinition getInstance(InjectorLike injector)
  {
    return buildFromInjector(injector);
  }

  @Override
  public final Binder getBinder(GraphQLStoryAttachment attachment)
  {
    return createCollageBinder(attachment);
  }

  @Override
  public final boolean isNeeded(GraphQLStoryAttachment attachment)
  {
    // Every attachment passes; selection happens in the selector.
    return true;
  }

  @Inject
  public CollageAttachmentPartDefinition(FbDraweeControllerBuilder draweeControllerBuilder, CollageLayoutCalculatorProvider collageLayoutCalculatorProvider, BackgroundStyler backgroundStyler, FeedImageLoader feedImageLoader, Lazy<MediaGalleryLauncher> mediaGalleryLauncher, Lazy<MediaGalleryLauncherParamsFactory> mediaGalleryLauncherParamsFactory, SnowflakeLauncherHelper snowflakeLauncherHelper, DefaultCollageLayoutPropertiesProvider collageLayoutPropertiesProvider, TabletExperimentConfiguration tabletExperimentConfiguration, AutoQESpecForMultipleRowsStoriesAbtestModule autoQESpecModule, BinderPrefetcher binderPrefetcher)
  {
    this.drawweeControllerBuilder = draweeControllerBuilder;
    this.backgroundStyler = backgroundStyler;
    this.collageLayoutCalculatorProvider = collageLayoutCalculatorProvider;
    this.feedImageLoader = feedImageLoader;
    this.mediaGalleryLauncher = mediaGalleryLauncher;
    this.mediaGalleryLauncherParamsFactory = mediaGalleryLauncherParamsFactory;
    this.snowflakeLauncherHelper = snowflakeLauncherHelper;
    this.collageLayoutPropertiesProvider = collageLayoutPropertiesProvider;
    this.tabletExperimentConfiguration = tabletExperimentConfiguration;
    this.binderPrefetcher = binderPrefetcher;
    this.autoQESpecModule = autoQESpecModule;
  }

  @Override
  public final FeedRowType getRowType()
  {
    return rowType;
  }

  /**
   * Always true, with no flag checked.
   */
  public static boolean isEnabled()
  {
    return true;
  }

  private Binder<CollageAttachmentView> createCollageBinder(GraphQLStoryAttachment attachment)
  {
    // Tablet padding applies while the tablet experiment is on; otherwise the default padding is
    // used.
    PaddingStyle paddingStyle = this.tabletExperimentConfiguration.isEnabled() ? PaddingStyle.TABLET : PaddingStyle.DEFAULT;
    // The composed binder pairs a new collage binder with a divider binder for the attachment's
    // parent story.
    return Binders.compose(new CollageAttachmentPartDefinition$CollageBinder(this, attachment), this.backgroundStyler.getDividerBinder(attachment.getParentStory(), paddingStyle));
  }
}
