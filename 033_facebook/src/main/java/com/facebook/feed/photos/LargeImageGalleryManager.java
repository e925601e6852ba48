/*
 * Opens a full-screen photo gallery for news feed stories whose attachments use the large shared
 * image style, and answers the gallery's data, UX and menu callbacks. showGallery collects one
 * entry per qualifying attachment into largeImageInfos, caching a ConsumptionPhoto for each. It
 * then picks a view controller for either a pager or a single image, builds a LargeImageSource
 * over those photo ids and hands everything to the host activity's GalleryLauncher. The shared
 * fields largeImageInfos, context and galleryLauncher are filled by showGallery and emptied by
 * releaseGallery, so releaseGallery must follow a launched gallery. Likes are applied to the
 * parent story and written back into the matching entry, so later photo refreshes see the new
 * feedback.
 */
package com.facebook.feed.photos;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.TriState;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.menu.ExportMenuToFbHostActivity;
import com.facebook.pages.app.PagesManagerGraphQLActorCache;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.photos.annotation.IsPhotoTagDeleteEnabled;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggingHelper;
import com.facebook.photos.consumptiongallery.ConsumptionDataAdapter;
import com.facebook.photos.consumptiongallery.ConsumptionDataAdapterImpl;
import com.facebook.photos.consumptiongallery.ConsumptionPhoto;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCache;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoGalleryFragmentFactory;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapter;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapterImpl;
import com.facebook.photos.consumptiongallery.GalleryMenuDelegate;
import com.facebook.photos.consumptiongallery.PhotoGalleryMenuDelegateListener;
import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.gating.TriState_IsPhotoTagDeleteEnabledGatekeeperAutoProvider;
import com.facebook.photos.photogallery.GalleryLauncher;
import com.facebook.photos.photogallery.GalleryLauncherHost;
import com.facebook.photos.photogallery.LaunchableGalleryFragment;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedViewPagerPhotoViewController;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedViewPhotoViewController;
import com.facebook.photos.photogallery.ui.BackgroundViewHost;
import com.facebook.ufiservices.flyout.FlyoutAnimationHandler;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.widget.CustomViewPager;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;
import com.google.common.io.ByteSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

/*
 * LargeImageGalleryManager acts as the orchestrator for showing the large image gallery view.
 *
 * It delegates data management to ConsumptionDataAdapter.
 * It delegates various other details to ConsumptionUxAdapter.
 * It delegates various setup tasks to GalleryLauncher.
 */

public class LargeImageGalleryManager implements
     ConsumptionDataAdapter, ConsumptionUxAdapter,
     GalleryMenuDelegate<ConsumptionPhoto, PhotoGalleryMenuDelegateListener>,
     GalleryLauncher.LaunchEventListener {

  /**
   * Pulls every collaborator from the injector; getInstance uses this path.
   */
  private static LargeImageGalleryManager create(InjectorLike injector) {
    return new LargeImageGalleryManager(
        ConsumptionPhotoCache.getInstance(injector),
        FlyoutAnimationHandler.getInstance(injector),
        ConsumptionDataAdapterImpl.getInstance(injector),
        ConsumptionUxAdapterImpl.getInstance(injector),
        FeedStoryMutator.getInstance(injector),
        FeedEventBus.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        PagesManagerGraphQLActorCache.getInstance(injector),
        GraphQLLinkExtractor.getInstance(injector),
        PagesManagerFeedIntentBuilder.getInstance(injector),
        NewsFeedAnalyticsEventBuilder.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector),
        TaggingHelper.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        TriState_IsPhotoTagDeleteEnabledGatekeeperAutoProvider.getPhotoTagDeleteEnabled(injector),
        AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns a new manager on each call, since create builds one without caching, so each caller
   * holds its own largeImageInfos and gallery state.
   */
  public static LargeImageGalleryManager getInstance(InjectorLike injector) {
    return create(injector);
  }


  /**
   * Only stores its arguments. Data-listener and refresh calls are later forwarded to
   * consumptionDataAdapter, and next/previous and pause calls to consumptionUxAdapter.
   */
  @Inject
  public LargeImageGalleryManager(
      ConsumptionPhotoCache photoCache,
      IFlyoutAnimationHandler flyoutAnimationHandler,
      ConsumptionDataAdapter consumptionDataAdapter,
      ConsumptionUxAdapter consumptionUxAdapter,
      FeedStoryMutator feedStoryMutator,
      FeedEventBus eventBus,
      FbErrorReporter errorReporter,
      GraphQLActorCache actorCache,
      GraphQLLinkExtractor linkExtractor,
      IFeedIntentBuilder feedIntentBuilder,
      NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
      AnalyticsLogger analyticsLogger,
      TaggingHelper taggingHelper,
      @ForUiThread Executor uiExecutor,
      @IsPhotoTagDeleteEnabled TriState photoTagDeleteEnabled,
      @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil) {
    this.photoCache = photoCache;
    this.flyoutAnimationHandler = flyoutAnimationHandler;
    this.dataAdapter = consumptionDataAdapter;
    this.uxAdapter = consumptionUxAdapter;
    this.storyMutator = feedStoryMutator;
    this.eventBus = eventBus;
    this.errorReporter = errorReporter;
    this.actorCache = actorCache;
    this.linkExtractor = linkExtractor;
    this.feedIntentBuilder = feedIntentBuilder;
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.analyticsLogger = analyticsLogger;
    this.taggingHelper = taggingHelper;
    this.uiExecutor = uiExecutor;
    this.photoTagDeleteEnabled = photoTagDeleteEnabled;
    this.attachmentStyleUtil = attachmentStyleUtil;
  }

  /**
   * Entry point for a story whose images sit in a swipeable pager; index picks the entry the
   * gallery opens on.
   */
  public void showGalleryFromPager(
      final GraphQLStory story,
      final CustomViewPager galleryPager,
      final int index,
      final PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource) {
    showGallery(story, galleryPager, null, index, fullscreenGallerySource);
  }

  /**
   * Entry point for a single image view; index picks the entry the gallery opens on, and its photo
   * id is also handed to the view controller.
   */
  public void showGalleryFromImage(
      final GraphQLStory story,
      final UrlImage urlImage,
      final int index,
      final PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource) {
    showGallery(story, null, urlImage, index, fullscreenGallerySource);
  }

  /**
   * One of galleryPager and urlImage is expected to be non-null; when both are set the pager wins.
   */
  private void showGallery(
      final GraphQLStory story,
      final CustomViewPager galleryPager,
      final UrlImage urlImage,
      final int index,
      final PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource) {

    // The list is replaced before the bounds check, so even a call that ends in the soft report
    // discards the previous gallery's entries; building it also caches one photo per entry.
    this.largeImageInfos = getLargeImageInfos(story);

    // Only an upper bound is checked. For example, with two entries, index 1 opens the second
    // photo, while index 2 falls through to the soft report below.
    if (!this.largeImageInfos.isEmpty() && index < this.largeImageInfos.size()) {
      final PhotoViewController photoViewController;
      // The pager controller is used whenever a pager is supplied, even for a single image. With
      // neither a pager nor a urlImage it throws.
      if (galleryPager != null) {
        // The view's context is later cast to Activity, GalleryLauncherHost and
        // BackgroundViewHost, so the hosting activity must implement all three or a
        // ClassCastException stops the launch.
        this.context = galleryPager.getContext();
        photoViewController =
            new NestedViewPagerPhotoViewController(((Activity) context).getWindow(),
                galleryPager, new LargeImageGalleryManager$1(this));
      } else if (urlImage != null) {
        this.context = urlImage.getContext();
        // The single-image controller is given the chosen entry's photo id alongside the image
        // view and its inner ImageView.
        photoViewController =
            new NestedViewPhotoViewController(((Activity) context).getWindow(),
                urlImage, urlImage.getImageView(), this.largeImageInfos.get(index).photoId);
      } else {
        throw new IllegalArgumentException(
            "Large image gallery requires valid gallery or image view.");
      }

      // The source receives photo ids in the same order as largeImageInfos, so gallery position i
      // corresponds to entry i.
      final ConsumptionPhotoSource photoSource =
          new LargeImageSource(this, this.largeImageInfos);
      final ConsumptionPhotoGalleryFragmentFactory fragmentFactory =
          new ConsumptionPhotoGalleryFragmentFactory(
              this.context,
              photoSource,
              this,
              this);
      // If this isn't true, then it was set up in a weird way, so
      // we can't really use the GalleryLauncher.
      if (this.context != null) {
        // galleryLauncher must be assigned before the gallery asks LargeImageSource for its
        // current index, because that provider reads this field.
        this.galleryLauncher = ((GalleryLauncherHost) this.context).getGalleryLauncher();
        this.galleryLauncher.prepare(((BackgroundViewHost) this.context).getBackgroundView(),
            photoViewController, photoSource, fragmentFactory);
        // Registering makes the launcher call back into this manager; releaseGallery removes the
        // registration again.
        this.galleryLauncher.addLaunchEventListener(this);
        // The launch is keyed by the chosen entry's photo id rather than by its index.
        this.galleryLauncher.launch(this.largeImageInfos.get(index).photoId, fullscreenGallerySource);
      }
    } else {
      // Logs without crashing; this is also reached when index is past the end of a non-empty
      // list.
      this.errorReporter.softReport("LargeImageGallery", "No large images found in the story.");
    }
  }

  /**
   * Builds the gallery entries from a story. For a multifeed story with substories, each
   * substory's first attachment is examined; otherwise only the story's own first attachment is.
   * An attachment qualifies when it has a target and AttachmentStyleUtil reports
   * SHARE_LARGE_IMAGE. For example, a multifeed story with three substories, two of which lead
   * with large shared images, yields two entries in substory order. A null story or no qualifying
   * attachment yields an empty list, never null.
   */
  private List<LargeImageGalleryManager$LargeImageInfo> getLargeImageInfos(final GraphQLStory story) {
    List<LargeImageGalleryManager$LargeImageInfo> largeImageInfos =
        new ArrayList<LargeImageGalleryManager$LargeImageInfo>();

    if (story != null) {
      // first check to see if multifeed
      if (story.isMultiFeed() && story.getSubstories() != null && !story.getSubstories().isEmpty()) {

        // Only the first attachment of each substory is considered; any later attachments are
        // ignored.
        for (GraphQLStory substory : story.getSubstories()) {
          final GraphQLStoryAttachment attachment = substory.getFirstAttachment();
          if (attachment != null && attachment.getTarget() != null &&
              this.attachmentStyleUtil.getStyle(attachment) == GraphQLStoryAttachmentStyle.SHARE_LARGE_IMAGE) {
            // cache the photo for the large image.
            ConsumptionPhoto photo = buildConsumptionPhoto(this.photoCache, attachment);
            // The entry's id is the cached photo's id, which is the parsed target id, so it
            // matches what getAttachmentForPhoto and updateAttachment compare against.
            largeImageInfos.add(new LargeImageGalleryManager$LargeImageInfo(photo.getId(), attachment));
          }
        }
      } else if (story.hasAttachments()) {
        // Otherwise, get the single attachment.
        final GraphQLStoryAttachment attachment = story.getFirstAttachment();
        if (attachment != null && attachment.getTarget() != null &&
            this.attachmentStyleUtil.getStyle(attachment) == GraphQLStoryAttachmentStyle.SHARE_LARGE_IMAGE) {

          // cache the photo for the large image.
          ConsumptionPhoto photo = buildConsumptionPhoto(this.photoCache, attachment);
          largeImageInfos.add(new LargeImageGalleryManager$LargeImageInfo(photo.getId(), attachment));
        }
      }
    }
    return largeImageInfos;
  }

  /**
   * Linear search over the current entries. Returns the first attachment whose photo id matches,
   * or null when no gallery list exists or the id is unknown.
   */
  private GraphQLStoryAttachment getAttachmentForPhoto(final long photoId) {
    if (this.largeImageInfos != null) {
      for (final LargeImageGalleryManager$LargeImageInfo largeImageInfo : this.largeImageInfos) {
        if (largeImageInfo.photoId == photoId) {
          return largeImageInfo.attachment;
        }
      }
    }
    return null;
  }

  /**
   * Returns the cached photo for the attachment's target, creating and caching it on first use.
   * Caption and like state are rewritten on every call, cached or not, so calling it again
   * refreshes a photo from newer feedback.
   */
  private ConsumptionPhoto buildConsumptionPhoto(final ConsumptionPhotoCache photoCache,
      final GraphQLStoryAttachment attachment) {
    // The target id must be a numeric string; Long.parseLong throws NumberFormatException
    // otherwise. Both paths in getLargeImageInfos check for a null target before reaching this.
    final long photoId = Long.parseLong(attachment.getTarget().getId());
    // On a cache hit, the owner, image URI and size set up below are skipped and keep the values
    // first stored.
    ConsumptionPhoto photo = photoCache.getPhoto(photoId);

    if (photo == null) {
      photo = new ConsumptionPhoto(photoId);

      // initialize the photo
      // the creator of the photo should be the publisher of this post.
      final long attachingEntityId = attachment.getParentStory() != null &&
          attachment.getParentStory().getActors() != null &&
          !attachment.getParentStory().getActors().isEmpty() &&
          attachment.getParentStory().getActors().get(0).getId() != null ?
          Long.parseLong(attachment.getParentStory().getActors().get(0).getId()) : 0;

      // The owner is the parent story's first actor id parsed as a number, or 0 when the story,
      // its actor list or the actor id is missing.
      photo.setOwnerId(attachingEntityId);


      // Image URI and size come from the attachment's media image; nothing here checks for null,
      // so media and image must be present.
      photo.setImageUri(attachment.getMedia().getImage().getUri());
      photo.setWidth(attachment.getMedia().getImage().getWidth());
      photo.setHeight(attachment.getMedia().getImage().getHeight());

      // no tags only a caption
      photo.setTaggable(false);

      // save to cache.
      photoCache.put(photo);
    }


    // set the attribution on the photo.
    photo.setCaption(buildAttributionText(attachment));

    // refresh the ufi state of the photo from the attachment's feedback.
    final GraphQLFeedback feedback = getFeedback(attachment);
    // With no feedback, like permission and state are cleared, while like and comment counts and
    // comment permission keep whatever the photo already held.
    if (feedback == null) {
      // really don't know the like state
      photo.setCanViewerLike(false);
      photo.setDoesViewerLike(false);
    } else {
      // Values are copied straight from the feedback, so after updateLike stores a newer
      // attachment, the next rebuild shows the toggled state.
      photo.setLikeCount(feedback.getLikeCount());
      photo.setCommentCount(feedback.getCommentCount());
      photo.setCanViewerComment(feedback.getCanViewerComment());
      photo.setCanViewerLike(feedback.getCanViewerLike());
      photo.setDoesViewerLike(feedback.getDoesViewerLike());
    }

    return photo;
  }

  /**
   * Builds the caption from the attachment title, a newline, and then an app attribution line
   * formatted from a string resource with the target application's name; either part may be
   * absent. For example, title "Sunset" and a 7-character attribution give a 14-character caption:
   * 6 characters, a newline, then 7. Returns null when both parts are empty.
   */
  private SpannableString buildAttributionText(final GraphQLStoryAttachment attachment) {

    final StringBuilder captionBuilder = new StringBuilder();
    if (!Strings.isNullOrEmpty(attachment.getTitle())) {
      captionBuilder.append(attachment.getTitle());
    }

    // source stays empty when there is no context or no application, which leaves the clickable
    // range below empty.
    String source = "";
    // context is null after releaseGallery, so captions rebuilt then carry no attribution line.
    if (this.context != null && attachment.getTarget() != null
        && attachment.getTarget().getApplication() != null) {
       source = StringUtil.format(this.context.getString(
          R.string.feed_image_gallery_app_attribution),
          attachment.getTarget().getApplication().getName());

      if (captionBuilder.length() > 0) {
        captionBuilder.append("\n");
      }
      captionBuilder.append(source);
    }

    if (captionBuilder.length() > 0) {
      final SpannableString caption = new SpannableString(captionBuilder);

      // initialize with the best url we have.
      String url = attachment.getUrl();
      // When a target exists, its first URL wins, and otherwise the link extractor's result is
      // used; attachment.getUrl() is kept only when the target is null.
      if (attachment.getTarget() != null) {
        if (attachment.getTarget().getUrls() != null && !attachment.getTarget().getUrls().isEmpty()) {
          url = attachment.getTarget().getUrls().get(0);
        } else {
          url = this.linkExtractor.extractLink(attachment.getTarget());
        }
      }

      // A span is added only for a non-empty URL. It starts at the caption length minus the source
      // length, so in the 14-character example it runs from 7 to 14 and covers the attribution,
      // not the title.
      if (!Strings.isNullOrEmpty(url)) {
        final String text = url;
        // A click opens the URL through the feed intent builder and logs an attachment click
        // event; the analytics event is built and reported even when the URL could not be handled.
        caption.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View view) {
            // onAction for large image gallery.
            if (!feedIntentBuilder.handleUrl(view.getContext(), text)) {
              errorReporter.softReport("LargeImageGallery", "Could not launch application from large image gallery.");
            }

            // attachment analytics. fired every time the appcard is clicked.
            HoneyClientEvent honeyClientEvent = analyticsEventBuilder.buildAttachmentClickEvent(
                attachment.getTarget().getId(),
                "open_graph",
                attachment.getParentStory().getTracking(), attachment.getParentStory().isSponsored());

            TrackingNodes.addTrackingNodes(honeyClientEvent, view);
            analyticsLogger.reportEvent(honeyClientEvent);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            // Underlines the link and draws it white while a context exists; after release the
            // paint keeps its incoming color.
            ds.setUnderlineText(true);
            // the underlined attribution text is drawn in white.
            if (context != null) {
              ds.setColor(context.getResources().getColor(R.color.white));
            }
          }
        }, captionBuilder.length() - source.length(), captionBuilder.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      // The returned caption replaces the photo's caption on every rebuild, and a null return
      // clears it.
      return caption;
    }

    return null;
  }

  // util method used to extract photo ids from a list of largeimageinfos.
  private List<Long> getPhotoIds(final List<LargeImageGalleryManager$LargeImageInfo> largeImageInfos) {
    // Keeps list order and duplicates, so the id at position i belongs to entry i.
    final List<Long> photoIds = new ArrayList<Long>();
    for (LargeImageGalleryManager$LargeImageInfo data : largeImageInfos) {
      photoIds.add(data.photoId);
    }
    return photoIds;
  }

  /**
   * Prefers the target's feedback and falls back to the parent story's; returns null for a null
   * attachment or when neither has feedback.
   */
  private GraphQLFeedback getFeedback(final GraphQLStoryAttachment attachment) {
    GraphQLFeedback feedback = null;

    if (attachment != null) {
      if (attachment.getTarget() != null) {
        feedback = attachment.getTarget().getFeedback();
      }

      if (feedback == null && attachment.getParentStory() != null) {
        feedback = attachment.getParentStory().getFeedback();
      }
    }
    return feedback;
  }

  /**
   * Replaces the stored attachment of the first entry whose photo id equals the attachment's
   * parsed target id. An attachment with no target, no id or no matching entry leaves the list
   * unchanged. The list is iterated without a null check, so showGallery must have run first.
   */
  private void updateAttachment(final GraphQLStoryAttachment attachment) {
    if (attachment != null && attachment.getTarget() != null && attachment.getTarget().getId() != null) {

      final long photoId = Long.parseLong(attachment.getTarget().getId());

      for (final LargeImageGalleryManager$LargeImageInfo largeImageInfo : this.largeImageInfos) {
        if (largeImageInfo.photoId == photoId) {
          largeImageInfo.attachment = attachment;
          return;
        }
      }
    }
  }

  /**
   * Used by showFlyout to open the feedback flyout for a photo.
   */
  private final IFlyoutAnimationHandler flyoutAnimationHandler;

  // util class to wrap largeimagegallerymanager methods for the ConsumptionPhotoSource.
  static class LargeImageSource extends ConsumptionPhotoSource {

    /**
     * Kept so openPhotoAt can reach the manager's live entry list and photo cache.
     */
    final LargeImageGalleryManager manager;

    /**
     * Builds the source over the entries' ids in order, showing captions only. Tag deletion is
     * taken from the gatekeeper state, with false passed as the fallback. The index provider asks
     * the manager's galleryLauncher, which showGallery assigns only after constructing this
     * source, so it must not be queried earlier.
     */
    public LargeImageSource(final LargeImageGalleryManager manager,
        final List<LargeImageGalleryManager$LargeImageInfo> largeImageInfos) {
      super(
            manager.photoCache,
            manager,
            manager.uiExecutor,
          null,
          0,
          manager.getPhotoIds(largeImageInfos),
          new CurrentIndexProvider() {
            @Override
            public int getCurrentIndex() {
              return manager.galleryLauncher.getCurrentIndex();
            }
          },
          null,
          ConsumptionPhotoInformationToShow.SHOW_ONLY_CAPTION,
          manager.photoTagDeleteEnabled.asBoolean(false),
          manager.errorReporter,
          manager.taggingHelper);

      this.manager = manager;
    }

    @Override
    public void openPhotoAt(final int index) {
      // Reads the manager's live list, so after releaseGallery clears it this does nothing; index
      // is checked only against the upper bound.
      if (manager.largeImageInfos != null && index < manager.largeImageInfos.size()) {
        // update consumption photo cache with the feedback, caption etc
        manager.buildConsumptionPhoto(manager.photoCache, manager.largeImageInfos.get(index).attachment);
      }
    }

  }

  /**
   * Obtained from the host activity in showGallery; the index provider and releaseGallery
   * dereference it.
   */
  GalleryLauncher galleryLauncher;
  /**
   * Context of the view the gallery was opened from. It is null before launch and after release,
   * which disables the attribution line, link color and flyouts.
   */
  Context context;

  public void onFragmentLaunched(LaunchableGalleryFragment launchableGalleryFragment) {
    // do nothing
  }

  /**
   * Must follow a showGallery that reached the launcher, since galleryLauncher and largeImageInfos
   * are used unchecked. The list is cleared in place, so LargeImageSource, which reads the same
   * field, sees it empty.
   */
  public void releaseGallery() {
    context = null;
    galleryLauncher.removeLaunchEventListener(this);
    largeImageInfos.clear();
  }

  public void onGalleryHidden() {
    // do nothing
  }

  /**
   * Package-private so LargeImageSource can pass it to its source and rebuild photos into it.
   */
  final ConsumptionPhotoCache photoCache;

  /**
   * One entry per large-image attachment of the current story, in gallery order; replaced by each
   * showGallery, cleared by releaseGallery and patched by updateAttachment.
   */
  List<LargeImageGalleryManager$LargeImageInfo> largeImageInfos;
  private final ConsumptionDataAdapter dataAdapter;
  private final ConsumptionUxAdapter uxAdapter;
  private final FeedStoryMutator storyMutator;
  private final FeedEventBus eventBus;
  /**
   * This and the other package-private fields below are read by LargeImageSource when it builds
   * the source and index provider.
   */
  final FbErrorReporter errorReporter;
  private final GraphQLActorCache actorCache;
  private final GraphQLLinkExtractor linkExtractor;
  final IFeedIntentBuilder feedIntentBuilder;
  final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
  final AnalyticsLogger analyticsLogger;
  final TaggingHelper taggingHelper;
  final Executor uiExecutor;
  /**
   * Gatekeeper state for photo tag deletion, read with a false fallback.
   */
  final TriState photoTagDeleteEnabled;
  private final AttachmentStyleUtil attachmentStyleUtil;


  @Override
  public void onPhotoLoaded(String string) {
    // do nothing
  }

  @Override
  public void setDataListener(ConsumptionDataAdapterListener consumptionDataAdapterListener) {
    // Forwarded unchanged; the manager keeps no data listener of its own.
    dataAdapter.setDataListener(consumptionDataAdapterListener);
  }


  @Override
  public void refreshData() {
    // Refresh is delegated entirely to the data adapter.
    dataAdapter.refreshData();
  }

  @Override
  public void onPhotoAdded(final long photoId) {
    // do nothing
  }

  @Override
  public void onPhotoRemoved(final long photoId) {
    // do nothing
  }

  @Override
  public void onPhotoUpdated(final long photoId) {
    // do nothing
  }

  @Override
  public void onBytesLoaded(ByteSource bytes, long callerId) {
    // do nothing
  }

  @Override
  public void onPhotoCaptionChanged(final long photoId, final String newCaption) {
    // do nothing
  }

  @Override
  public void updateLike(long photoId, boolean isCurrentLikeState, AnalyticsTag analyticsTag) {
    // Finds the photo's attachment among the current entries; a photo not in the list, or one
    // whose attachment has no parent story, is silently ignored.
    final GraphQLStoryAttachment attachment = getAttachmentForPhoto(photoId);
    if (attachment != null && attachment.getParentStory() != null) {
      // The like is toggled on the parent story as the current actor, not on the photo object
      // itself.
      final FeedStoryMutator.Result likeResult =
          this.storyMutator.toggleLike(attachment.getParentStory(), this.actorCache.getCurrentActor());

      // The original story's cache id is passed only when the mutator returned an original story,
      // and null otherwise.
      final GraphQLStory resultStory = likeResult.getUpdatedStory();
      if (resultStory != null && resultStory.getFeedback() != null) {
        // if liking we do this on the parent story on a large image gallery
        this.eventBus.post(new UfiEvents.LikeClickedEvent(
            resultStory.getCacheId(),
            resultStory.getFeedback().getId(),
            likeResult.getOriginalStory() == null ? null : likeResult.getOriginalStory().getCacheId(),
            resultStory.getId(),
            true,
            analyticsTag));

        // A second event reports the updated UI state for the same feedback and story ids.
        this.eventBus.post(new UfiEvents.LikeUpdatedUIEvent(
            resultStory.getFeedback().getId(),
            resultStory.getId(),
            true));

        // update the attachment.
        updateAttachment(resultStory.getFirstAttachment());

      } else {
        // Logs without throwing; the entries keep their previous attachment.
        this.errorReporter.softReport("LargeImageGallery", "Could not update like as mutated story contains invalid story or feedback.");
      }
    }
  }

  @Override
  public boolean hasNextPhoto() {
    // Delegated to the UX adapter; the manager tracks no position itself.
    return this.uxAdapter.hasNextPhoto();
  }

  @Override
  public boolean hasPreviousPhoto() {
    return this.uxAdapter.hasPreviousPhoto();
  }

  @Override
  public void onPause() {
    // Pause handling is left entirely to the UX adapter.
    this.uxAdapter.onPause();
  }

  @Override
  public void onTagAdded(String id, Tag tag) {
    // do nothing
  }

  @Override
  public void onStringsChanged(String oldId, String newId) {
    // do nothing
  }

  @Override
  public void onTagRemoved(String id, Tag tag) {
    // do nothing
  }

  @Override
  public void onPhotoMoved(long oldPosition, long newPosition) {
    // do nothing
  }

  @Override
  public void onPhotoFocused(long photoId) {
    // do nothing
  }

  @Override
  public void onBytesRangeLoaded(ByteSource bytes, long startPosition, long length) {
    // do nothing
  }

  @Override
  public File writeToJpegFile(ByteSource bytes) {
    // Any call fails with IllegalStateException; this gallery produces no JPEG files.
    throw new IllegalStateException("Calling writeToJpegFile from an invalid state");
  }

  @Override
  public void onTagPositioned(String id, long positionTime) {
    // do nothing
  }

  /**
   * Shows nothing unless a context exists and the feedback, taken from the target or else the
   * parent story, carries a legacy API post id.
   */
  @Override
  public void showFlyout(long photoId) {
    //Use this part to show flyout

    // get GraphQLFeedback object from the Photo id or from the largeImageCache.
    final GraphQLStoryAttachment attachment = getAttachmentForPhoto(photoId);
    final GraphQLFeedback feedback = attachment != null ? getFeedback(attachment) : null;
    if (this.context != null && feedback != null && feedback.getLegacyApiPostId() != null) {
      this.flyoutAnimationHandler.showFlyout(this.context,
          new FlyoutParams(feedback.getLegacyApiPostId()), AnalyticsTag.MODULE_PHOTO_GALLERY);
    }
  }

  @Override
  public void onIndexChanged(int oldIndex) {
    // Do nothing
  }

  /*** BEGIN NOOP ~~~~~~~~ ***/

  @Override
  public @Nullable List<ExportMenuToFbHostActivity.CustomFbHostMenuItem> getMenuItems() {
    // Null means no custom menu items; the setters below likewise discard their arguments.
    return null;
  }

  @Override
  public void setMenuListener(PhotoGalleryMenuDelegateListener listener) {
    // Do nothing
  }

  @Override
  public void setEditCallbacks(Runnable editCaptionCallback, Runnable editTagsCallback) {
    // Do nothing
  }

  @Override
  public void setCurrentPhotoGetters(
      LaunchableGalleryFragment.CurrentPhotoGetter<ConsumptionPhoto> currentPhotoGetter,
      LaunchableGalleryFragment.CurrentPhotoSetGetter currentPhotoSetGetter) {
    // Do nothing
  }

  /*** END NOOP ***/

}
