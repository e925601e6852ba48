/*
 * Shows an album attachment as a paged row of photos, one page per subattachment, and opens a
 * photo gallery on tap. Construction injects the base then the album dependencies and sizes the
 * pager; bindAttachmentData then stores the root attachment, story id, subattachment list (shared
 * with the pager adapter), tracking codes and a sponsored flag. Page changes update
 * currentPosition, remember the chosen image per story in albumIndexCache, and report a swipe
 * event for sponsored stories. A single tap reaches openPhotoGallery, which either launches the
 * consumption gallery or shows a media gallery dialog, depending on a feed flag. Other
 * gallery-facing methods supply photo ids, reference tokens, cache entries and page views from the
 * bound list.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.debug.log.BLog;
import com.facebook.feed.photos.AlbumIndexCache;
import com.facebook.feed.prefs.FeedRendererOptions;
import com.facebook.feed.ui.NewsFeedAlbumImageView;
import com.facebook.feed.ui.NewsFeedImagePagerAdapter;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.util.StoryAttachmentUtil;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.inject.FbInjector;
import com.facebook.photos.annotation.ConsumptionGalleryMenuDelegate;
import com.facebook.photos.consumptiongallery.ConsumptionDataAdapter;
import com.facebook.photos.consumptiongallery.ConsumptionDataAdapterImpl;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCache;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCacheAddOrUpdateUtil;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSourceFactory;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapter;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapterImpl;
import com.facebook.photos.consumptiongallery.GalleryMenuDelegate;
import com.facebook.photos.consumptiongallery.PhotoGalleryMenuDelegate;
import com.facebook.photos.mediagallery.MediaGalleryDialogFragment;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParams;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedGalleryPhotoViewController;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.widget.ListViewFriendlyViewPager;
import com.facebook.widget.images.UrlImage;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Story attachment view - album
 */
public class StoryAttachmentViewAlbum extends StoryAttachmentView
    implements IConsumptionPhotoGalleryView {
  static final Class<?> logTag = StoryAttachmentViewAlbum.class;

  ListViewFriendlyViewPager viewPager;

  /**
   * Index of the page the listener last accepted; used as the outgoing page in swipe logging and
   * reset to 0 whenever subattachments are bound.
   */
  int currentPosition;

  /**
   * Same list handed to imagePagerAdapter, so page indexes and list indexes line up; null until
   * the first bind.
   */
  List<GraphQLStoryAttachment> subattachments;
  boolean sponsored;
  /**
   * Tracking codes of the attached object, forwarded with swipe and tap analytics.
   */
  ArrayNode attachmentNode;

  GraphQLStoryAttachment rootAttachment;
  /**
   * Null when the attachment has no parent story, which turns off remembering the selected image.
   */
  @Nullable String storyId;

  // Injected dependencies
  AnalyticsLogger analyticsLogger;
  AlbumIndexCache albumIndexCache;
  private InteractionLogger interactionLogger;
  private FeedImageLoader feedImageLoader;
  private FeedRendererOptions rendererOptions;
  private ConsumptionPhotoCache photoCache;
  private ConsumptionPhotoCacheAddOrUpdateUtil photoCacheUpdateUtil;
  private ConsumptionDataAdapter dataAdapter;
  private ConsumptionUxAdapter uxAdapter;
  private GalleryMenuDelegate galleryMenuDelegate;
  private ConsumptionPhotosGalleryLauncher galleryLauncher;
  private NewsFeedImagePagerAdapter imagePagerAdapter;
  private StoryAttachmentUtil attachmentUtil;
  private NavigationLogger navigationLogger;

  private MediaGalleryLauncherParamsFactory galleryParamsFactory;

  private final ViewPager.SimpleOnPageChangeListener pageChangeListener =
      new ViewPager.SimpleOnPageChangeListener() {
    // Called with the position of the newly selected page
    @Override
    public void a(int position) {
      // maxPosition is 0 before binding, so every position fails the bounds test and nothing
      // happens. Example: with three subattachments and currentPosition 0, position 2 passes and
      // is handled as a move from 0 to 2, while position 3 or a repeat of 0 is ignored.
      int maxPosition = subattachments == null ? 0 : subattachments.size();
      if (position != currentPosition && (currentPosition < maxPosition) && (position < maxPosition)) {
        GraphQLStoryAttachment unselectedSubattachment = subattachments.get(currentPosition);
        GraphQLStoryAttachment selectedSubattachment = subattachments.get(position);

        GraphQLNode unselectedNode = unselectedSubattachment.target;
        GraphQLNode selectedNode = selectedSubattachment.target;

        // remember the selected image for this story
        if (storyId != null && selectedSubattachment.media != null &&
            selectedSubattachment.media.image != null &&
            selectedSubattachment.media.image.uriString != null) {
          // Keyed by story id; setUpSubattachments reads this entry on the next bind to choose the
          // initial page.
          albumIndexCache.put(storyId, new ImageCacheKey(Uri.parse(
              selectedSubattachment.media.image.uriString)));
        }


        // Ids come from each subattachment's target node and stay null when that target is
        // missing.
        String unselectedHoneyId = null;
        String selectedHoneyId = null;
        if (unselectedNode != null) {
          unselectedHoneyId = unselectedNode.id;
        } else {
          BLog.debug(logTag, "Story subattachment %d has no target", currentPosition);
        }

        if (selectedNode != null) {
          selectedHoneyId = selectedNode.id;
        } else {
          BLog.debug(logTag, "Story subattachment %d has no target", position);
        }

        // Data logging
        if (sponsored) {
          // unselectedHoneyId may be null if the subattachment has no target
          HoneyClientEvent event = newsFeedAnalyticsEventBuilder.buildPhotoSwipeEvent(
              unselectedHoneyId,
              selectedHoneyId,
              sponsored,
              attachmentNode,
              storyRenderContext);
          // Attach the tracking information of the selected page view.
          TrackingNodes.addTrackingInfo(event, viewPager.getPageView(position));
          analyticsLogger.reportEvent(event);
        }
        // Updated only when the move passed the checks above, so an ignored position leaves the
        // previous page as the outgoing one.
        currentPosition = position;
      }
    }
  };

  GestureDetector gestureDetector;
  /**
   * Returns true only when the detector reports the event handled; otherwise the pager still
   * processes the touch itself, so swiping keeps working.
   */
  private final OnTouchListener touchListener = new OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (gestureDetector.onTouchEvent(event)) {
        return true;
      }
      return false;
    }
  };

  /**
   * The super constructor has already injected the base dependencies and applied defaults;
   * initViews then injects the album ones and builds the layout.
   */
  public StoryAttachmentViewAlbum(Context context) {
    super(context);
    initViews();
  }

  /**
   * Called by the injector to inject the album's dependencies.
   */
  @Inject
  public final void injectAlbumDependencies(
      AnalyticsLogger analyticsLogger,
      AlbumIndexCache albumIndexCache,
      InteractionLogger interactionLogger,
      FeedImageLoader feedImageLoader,
      FeedRendererOptions rendererOptions,
      ConsumptionPhotoCache photoCache,
      ConsumptionPhotoCacheAddOrUpdateUtil photoCacheUpdateUtil,
      ConsumptionDataAdapter dataAdapter,
      ConsumptionUxAdapter uxAdapter,
      @ConsumptionGalleryMenuDelegate GalleryMenuDelegate galleryMenuDelegate,
      ConsumptionPhotoSourceFactory consumptionPhotoSourceFactory,
      MediaGalleryLauncherParamsFactory galleryParamsFactory,
      NewsFeedImagePagerAdapter imagePagerAdapter,
      StoryAttachmentUtil storyAttachmentUtil,
      NavigationLogger navigationLogger) {
    this.analyticsLogger = analyticsLogger;
    this.albumIndexCache = albumIndexCache;
    this.interactionLogger = interactionLogger;
    this.feedImageLoader = feedImageLoader;
    this.rendererOptions = rendererOptions;
    this.photoCache = photoCache;
    this.photoCacheUpdateUtil = photoCacheUpdateUtil;
    this.dataAdapter = dataAdapter;
    this.uxAdapter = uxAdapter;
    this.galleryMenuDelegate = galleryMenuDelegate;
    // The gallery launcher is built here, capturing this view as its gallery view and the photo
    // source factory, which is not kept in a field; it shows only photo captions.
    this.galleryLauncher = new ConsumptionPhotosGalleryLauncher(
        this.photoCache,
        this.uxAdapter,
        this.galleryMenuDelegate,
        this.getContext(),
        this,
        consumptionPhotoSourceFactory,
        ConsumptionPhotoSource.ConsumptionPhotoInformationToShow.SHOW_ONLY_CAPTION);
    this.galleryParamsFactory = galleryParamsFactory;
    this.imagePagerAdapter = imagePagerAdapter;
    this.attachmentUtil = storyAttachmentUtil;
    this.navigationLogger = navigationLogger;
  }

  private void initViews() {
    // Must run first because feedImageLoader and imagePagerAdapter are used further down.
    injectSelf(StoryAttachmentViewAlbum.class, this);

    setOrientation(VERTICAL);
    setContentView(R.layout.feed_story_attachment_style_album);
    viewPager = (ListViewFriendlyViewPager) getView(R.id.feed_story_image_attachments);
    // Resets binding state so the view reads as unbound until bindAttachmentData runs.
    currentPosition = 0;
    subattachments = null;
    sponsored = false;
    attachmentNode = null;

    // Add extra padding above and below the photos.
    Resources resources = getContext().getResources();
    // Adds the photo separation dimensions on top of whatever padding the layout already set.
    setPadding(
        getPaddingLeft(),
        getPaddingTop() +
            resources.getDimensionPixelSize(R.dimen.feed_story_element_separation_photo_top),
        getPaddingRight(),
        getPaddingBottom() +
            resources.getDimensionPixelSize(R.dimen.feed_story_element_separation_photo_bottom));

    // With clipping turned off for children and padding, pages can draw into the padding added
    // above.
    setClipChildren(false);

    setClipToPadding(false);

    // Size the view pager for album images
    ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
    // Pager height equals the album image size reported by the loader.
    lp.height = feedImageLoader.getSizeForType(FeedImageLoader.FeedImageType.Album);
    viewPager.setLayoutParams(lp);

    // The adapter gets a reference to the pager before being installed on it.
    imagePagerAdapter.setViewPager(viewPager);
    viewPager.setAdapter(imagePagerAdapter);
    viewPager.setOnPageChangeListener(pageChangeListener);


    // a tap on the view pager opens the photo gallery
    final GestureDetector.OnGestureListener onGestureListener
        = new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        openPhotoGallery();
        return false;
      }
    };
    gestureDetector = new GestureDetector(getContext(), onGestureListener);
    // Long presses are not reported; only a single tap leads to the gallery.
    gestureDetector.setIsLongpressEnabled(false);
    viewPager.setOnTouchListener(touchListener);
    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ALBUM);
    TrackingNodes.setTrackingNode(viewPager, TrackingNodes.TrackingNode.PHOTO_GALLERY);
  }

  @Override
  public Gallery getGallery() {
    // This view pages with a ViewPager, so no Gallery is offered.
    return null;
  }

  @Override
  public ListViewFriendlyViewPager getViewPager() {
    return viewPager;
  }

  public void logPhotoTapped(int index) {
    // Expects a bound list and an index inside it.
    GraphQLStoryAttachment tappedSubattachment = subattachments.get(index);

    // only do something if we have a target to reference
    if (tappedSubattachment != null && tappedSubattachment.target != null) {
      // Tap point and module are recorded before the tap event is reported.
      navigationLogger.setTapPoint("tap_photo");
      navigationLogger.enterModule(AnalyticsTag.MODULE_PHOTO_GALLERY, true);
      HoneyClientEvent event = newsFeedAnalyticsEventBuilder.buildPhotoTapEvent(
          tappedSubattachment.target.id,
          sponsored,
          attachmentNode,
          storyRenderContext);
      analyticsLogger.reportEvent(event);
    }
  }

  @Override
  public List<Long> getFixedPhotoIds() {
    // Ids are parsed in subattachment order; each subattachment needs media, and Long.parseLong
    // throws NumberFormatException for a non-numeric id.
    List<Long> idList = new ArrayList<Long>();
    for (GraphQLStoryAttachment att : subattachments) {
      idList.add(Long.parseLong(att.media.id));
    }
    return idList;
  }

  @Override
  public Long getPhotoId(int pos) {
    return Long.parseLong(subattachments.get(pos).media.id);
  }

  @Override
  public String getMediaReferenceToken(int pos) {
    return subattachments.get(pos).mediaReferenceToken;
  }

  @Override
  public void populatePhotoCache() {
    // For each subattachment, picks its album-sized image (uri null when none), adds or updates
    // the cache entry with the loader's album sizes, then clears the focus point of the photo
    // source stored under the same parsed media id.
    for (GraphQLStoryAttachment objectAndLegacyIndex : subattachments) {
      // update caches
      GraphQLImage cellImage = feedImageLoader.selectImage(
          objectAndLegacyIndex.media,
          FeedImageLoader.FeedImageType.Album);
      String photoUri = (cellImage != null) ? cellImage.uriString: null;
      photoCacheUpdateUtil.addOrUpdate(
          objectAndLegacyIndex,
          photoUri,
          feedImageLoader.getImageSize(FeedImageLoader.FeedImageType.Album),
          feedImageLoader.getSizeForType(FeedImageLoader.FeedImageType.Album));

      photoCache.getPhotoSource(Long.parseLong(objectAndLegacyIndex.media.id))
          .setFocusPoint((PointF) null);
    }
  }

  public boolean hasSubattachments() {
    // False before binding and for an empty list.
    return subattachments != null && subattachments.size() > 0;
  }

  @Override
  public NestedGalleryPhotoViewController.InnerViewGetter getInnerViewGetter() {
    return new NestedGalleryPhotoViewController.InnerViewGetter() {
      public View getInnerView(String searchString) {
        // Linear search by media node id; the matching index selects the pager page whose rendered
        // image view is returned.
        int index = 0;
        for (index = 0; index < subattachments.size(); ++index) {
          if (searchString.equals(subattachments.get(index).getMediaNode().id)) {
            break;
          }
        }
        NewsFeedAlbumImageView imageView = (NewsFeedAlbumImageView) viewPager.getPageView(
            index);
        return ((UrlImage)imageView.getLogicalView()).getRenderedView();
      }
    };
  }

  /**
   * Binds the album attachment and its subattachments.
   */
  @Override
  protected void bindAttachmentData(final GraphQLStoryAttachment attachment) {
    // With renderer options disabled nothing is bound.
    if (!rendererOptions.enabled) {
      return;
    }

    this.rootAttachment = attachment;
    // storyId must be set before setUpSubattachments, which reads it to restore the remembered
    // page.
    this.storyId = rootAttachment.getParentStory() != null
        ? attachment.getParentStory().getId()
        : null;

    setUpSubattachments();

    // Requires attachedObject to be present.
    attachmentNode = attachment.attachedObject.getTrackingCodes();

    // A null parent fails instanceof, so sponsored is false both then and for stories that are not
    // Sponsorable.
    boolean isS = attachment.getParentStory() instanceof Sponsorable
        ? attachment.getParentStory().isSponsored()
        : false;

    this.sponsored = isS;
  }

  private void setUpSubattachments() {
    this.subattachments = rootAttachment.subattachments;
    // The adapter shares this list, so its pages follow subattachment indexes.
    imagePagerAdapter.setAttachments(this.subattachments);
    currentPosition = 0;

    // Without a story id the pager starts at the first page; otherwise the adapter receives the
    // image key cached for this story.
    if (storyId == null) {
      viewPager.setCurrentItem(0);
    } else {
    // when hooked up to a pager this provides first page with starting indicator
      imagePagerAdapter.setInitialItem(albumIndexCache.get(this.storyId));
    }
  }

  private int getCurrentIndex() {
    return viewPager.getCurrentItem();
  }

  @VisibleForTesting
  public void openPhotoGallery() {
    // Needs a pager and at least one subattachment; the tapped page is taken as the pager's
    // current item.
    if (getViewPager() == null || !hasSubattachments()) {
      return;
    }

    int currentIndex = getCurrentIndex();
    GraphQLStoryAttachment clickedSubattachment = subattachments.get(currentIndex);

    // A subattachment without media or a media id opens nothing.
    if (clickedSubattachment.media == null || clickedSubattachment.media.id == null) {
      return;
    }

    if (!feedStoryUtil.isMediaGalleryEnabled()) {
      // Tap logging happens only on this branch, before the consumption gallery opens at the
      // current index with the story id and gallery source.
      logPhotoTapped(currentIndex);

      galleryLauncher.launch(currentIndex, storyId, attachmentUtil.toGallerySource(storyRenderContext));
    } else {
      // Image params come from the current page's UrlImage when that page view exists; otherwise
      // null is passed.
      NewsFeedAlbumImageView imageView =
          (NewsFeedAlbumImageView) getViewPager().getPageView(currentIndex);
      UrlImage imageAlbumElement = imageView == null ? null : imageView.getUrlImage();

      MediaGalleryLauncherParams params =
          galleryParamsFactory
          .forAttachment(rootAttachment)
          .setGallerySource(attachmentUtil.toGallerySource(storyRenderContext))
          .setStoryId(storyId)
          .setMediaId(clickedSubattachment.media.id)
          .setImageParams(imageAlbumElement != null ? imageAlbumElement.getImageParams() : null)
          .build();
      MediaGalleryDialogFragment.show(
          getContext(),
          params,
          new AnimationParamProvider() {
            @Override
            public AnimationParams getAnimationParams(String id) {
              // Finds the page whose media node id matches the requested id and builds animation
              // params from its image; returns null when no page matches or its view or image is
              // missing.
              for (int i = 0; i < subattachments.size(); i++) {
                GraphQLStoryAttachment subattachment = subattachments.get(i);

                if (id.equals(subattachment.getMediaNode().id)) {
                  NewsFeedAlbumImageView view = (NewsFeedAlbumImageView)
                      getViewPager().getPageView(i);
                  UrlImage
                      imageAlbumElement = view == null ? null : view.getUrlImage();

                  return imageAlbumElement != null ? AnimationParams.fromUrlImage(
                      imageAlbumElement) : null;
                }
              }

              return null;
            }
          });
    }
  }

  /**
   * Instance injection for StoryAttachmentViewAlbum; the base dependencies are injected
   * by the superclass.
   */
  private static <T extends View> void injectSelf(Class<T> clazz, T instance) {
    // Same injector pattern as the base class, applied to the album's own dependencies.
    injectFromContext(clazz, instance, instance.getContext());
  }

  private static void injectFromContext(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    StoryAttachmentViewAlbum self = (StoryAttachmentViewAlbum) instance;
    self.injectAlbumDependencies(
        (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector),
        (AlbumIndexCache) AlbumIndexCache.getInstance(injector),
        (InteractionLogger) InteractionLogger.getInstance(injector),
        (FeedImageLoader) FeedImageLoader.getInstance(injector),
        (FeedRendererOptions) FeedRendererOptions.getInstance(injector),
        (ConsumptionPhotoCache) ConsumptionPhotoCache.getInstance(injector),
        (ConsumptionPhotoCacheAddOrUpdateUtil) ConsumptionPhotoCacheAddOrUpdateUtil.getInstance(injector),
        (ConsumptionDataAdapter) ConsumptionDataAdapterImpl.getInstance(injector),
        (ConsumptionUxAdapter) ConsumptionUxAdapterImpl.getInstance(injector),
        (GalleryMenuDelegate) PhotoGalleryMenuDelegate.getInstance(injector),
        (ConsumptionPhotoSourceFactory) ConsumptionPhotoSourceFactory.getInstance(injector),
        (MediaGalleryLauncherParamsFactory) MediaGalleryLauncherParamsFactory.getInstance(injector),
        (NewsFeedImagePagerAdapter) NewsFeedImagePagerAdapter.getInstance(injector),
        (StoryAttachmentUtil) StoryAttachmentUtil.getInstance(injector),
        (NavigationLogger) NavigationLogger.getInstance(injector));
  }
}
