/*
 * Shows an album story's subattachments as swipeable pages in a ViewPager, and openGallery opens
 * either the consumption photo gallery or the media gallery depending on a feed setting.
 * Construction injects album helpers on top of the base helpers, inflates the layout, sizes the
 * pager to the default album image height and wires the page-change, touch and gesture listeners.
 * When albums are enabled in renderer options, binding stores the story attachment, story id,
 * subattachments, tracking codes and sponsored flag in package-visible fields that the listener
 * classes read and write. The gallery launcher is built with this view, which answers photo ids,
 * captions, media set and cache updates.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.feed.photos.AlbumIndexCache;
import com.facebook.feed.prefs.FeedRendererOptions;
import com.facebook.feed.ui.NewsFeedAlbumImageView;
import com.facebook.feed.ui.NewsFeedImagePagerAdapter;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.imageloader.FeedImageLoader.FeedImageType;
import com.facebook.feed.util.StoryAttachmentUtil;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.inject.FbInjector;
import com.facebook.photos.annotation.ConsumptionGalleryMenuDelegate;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCache;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCacheAddOrUpdateUtil;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource.ConsumptionPhotoInformationToShow;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSourceFactory;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapter;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapterImpl;
import com.facebook.photos.consumptiongallery.GalleryMenuDelegate;
import com.facebook.photos.consumptiongallery.PhotoGalleryMenuDelegate;
import com.facebook.photos.mediagallery.MediaGalleryDialogFragment;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedGalleryPhotoViewController;
import com.facebook.widget.ListViewFriendlyViewPager;
import com.facebook.widget.images.UrlImage;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class StoryAttachmentViewAlbum extends StoryAttachmentView implements IConsumptionPhotoGalleryView {
  /**
   * Tag that the page-change listener passes to its debug log calls.
   */
  static final Class<?> logTag = StoryAttachmentViewAlbum.class;
  AnalyticsLogger analyticsLogger;
  private NavigationLogger navigationLogger;
  private ConsumptionUxAdapter uxAdapter;
  GestureDetector gestureDetector;
  private FeedImageLoader imageLoader;
  private ConsumptionPhotoCache photoCache;
  private ConsumptionPhotoCacheAddOrUpdateUtil photoCacheUpdateUtil;
  private ConsumptionPhotosGalleryLauncher galleryLauncher;
  private GalleryMenuDelegate menuDelegate;
  private NewsFeedImagePagerAdapter pagerAdapter;
  /**
   * Holds the last image shown per story id; the page listener writes it and bindAttachments reads
   * it.
   */
  AlbumIndexCache albumIndexCache;
  private FeedRendererOptions rendererOptions;
  private MediaGalleryLauncherParamsFactory launcherParamsFactory;
  private StoryAttachmentUtil storyAttachmentUtil;

  /**
   * Field initializers run after the base constructor has injected the shared helpers, and before
   * initializeView installs these listeners on the pager.
   */
  private final ViewPager.SimpleOnPageChangeListener pageChangeListener =
      new StoryAttachmentViewAlbum$1(this);

  private final OnTouchListener touchListener =
      new StoryAttachmentViewAlbum$2(this);


  /**
   * Null when the attachment has no parent story; the pager then starts at page 0 and swipes cache
   * nothing.
   */
  @Nullable String storyId;
  List<GraphQLStoryAttachment> attachments;
  ListViewFriendlyViewPager viewPager;
  /**
   * Last page handled by the page listener; reset to 0 on every bind.
   */
  int currentIndex;
  GraphQLStoryAttachment storyAttachment;
  boolean isSponsored;
  ArrayNode trackingData;

  public StoryAttachmentViewAlbum(Context context) {
    super(context);
    initializeView();
  }

  @Inject
  public final void injectAlbumDependencies(
      AnalyticsLogger analyticsLogger,
      AlbumIndexCache albumIndexCache,
      FeedImageLoader imageLoader,
      FeedRendererOptions rendererOptions,
      ConsumptionPhotoCache photoCache,
      ConsumptionPhotoCacheAddOrUpdateUtil photoCacheUpdateUtil,
      ConsumptionUxAdapter uxAdapter,
      @ConsumptionGalleryMenuDelegate GalleryMenuDelegate menuDelegate,
      ConsumptionPhotoSourceFactory consumptionPhotoSourceFactory,
      MediaGalleryLauncherParamsFactory launcherParamsFactory,
      NewsFeedImagePagerAdapter pagerAdapter,
      StoryAttachmentUtil storyAttachmentUtil,
      NavigationLogger navigationLogger) {
    this.analyticsLogger = analyticsLogger;
    this.albumIndexCache = albumIndexCache;
    this.imageLoader = imageLoader;
    this.rendererOptions = rendererOptions;
    this.photoCache = photoCache;
    this.photoCacheUpdateUtil = photoCacheUpdateUtil;
    this.uxAdapter = uxAdapter;
    this.menuDelegate = menuDelegate;
    // The launcher is created here, so it exists only after injection. It is handed this view as
    // its photo source and told to show only captions.
    this.galleryLauncher = new ConsumptionPhotosGalleryLauncher(
        photoCache,
        uxAdapter,
        menuDelegate,
        getContext(),
        this,
        consumptionPhotoSourceFactory,
        ConsumptionPhotoInformationToShow.SHOW_ONLY_CAPTION
        );
    this.launcherParamsFactory = launcherParamsFactory;
    this.pagerAdapter = pagerAdapter;
    this.storyAttachmentUtil = storyAttachmentUtil;
    this.navigationLogger = navigationLogger;
  }

  private void initializeView() {
    // Must run first: the image loader and pager adapter used further down are only set by this
    // injection.
    injectFromView(StoryAttachmentViewAlbum.class, this);

    setOrientation(VERTICAL);
    setContentView(R.layout.feed_story_attachment_style_album);

    viewPager = (ListViewFriendlyViewPager) getView(R.id.feed_story_image_attachments);
    currentIndex = 0;
    attachments = null;

    isSponsored = false;
    trackingData = null;

    // Adds photo separation to the existing top and bottom padding while keeping left and right.
    // For example, an existing top padding of 4px plus a separation of 12px gives 16px.
    Resources resources = getContext().getResources();
    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop() + resources.getDimensionPixelSize(
            R.dimen.feed_story_element_separation_photo_top);
    int paddingRight = getPaddingRight();
    int paddingBottom = getPaddingBottom() + resources.getDimensionPixelSize(
            R.dimen.feed_story_element_separation_photo_bottom);
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

    // With clipping off, children can draw outside their bounds and into the padding.
    setClipChildren(false);
    setClipToPadding(false);

    // The pager height is forced to the loader's default album image size, overriding the height
    // from the layout file.
    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
    layoutParams.height = imageLoader.getDefaultImageSize(FeedImageLoader.FeedImageType.Album);
    viewPager.setLayoutParams(layoutParams);

    // The adapter is given the pager before it is installed as that pager's adapter.
    pagerAdapter.setViewPager(viewPager);

    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(pageChangeListener);
    StoryAttachmentViewAlbum$3 gestureListener = new StoryAttachmentViewAlbum$3(this);
    gestureDetector = new GestureDetector(getContext(), gestureListener);
    // With long press turned off, the detector reports no long-press events to the gesture
    // listener.
    gestureDetector.setIsLongpressEnabled(false);
    viewPager.setOnTouchListener(touchListener);

    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ALBUM);
    TrackingNodes.setTrackingNode(viewPager, TrackingNodes.TrackingNode.PHOTO_GALLERY);
  }

  /**
   * Always null here; the album pages through the ViewPager returned by getViewPager instead.
   */
  @Override
  public Gallery getGallery() {
    return null;
  }

  @Override
  public ListViewFriendlyViewPager getViewPager() {
    return viewPager;
  }

  /**
   * Needs a valid index into a bound attachment list. It sets the tap point and enters the photo
   * gallery module before reporting a tap event with the target id, sponsored flag and tracking
   * codes.
   */
  private void logPhotoTap(int index) {
    GraphQLStoryAttachment attachment = attachments.get(index);
    // only log taps on subattachments that have a target
    if (attachment != null && attachment.getTarget() != null) {
      navigationLogger.setTapPoint("tap_photo");
      navigationLogger.enterModule(AnalyticsTag.MODULE_PHOTO_GALLERY, true);

      HoneyClientEvent clientEvent = analyticsEventBuilder.buildPhotoTapEvent(
              attachment.getTarget().getId(),
              isSponsored,
              trackingData,
              renderContext);
      analyticsLogger.reportEvent(clientEvent);
    }
  }

  /**
   * Returns one id per subattachment in pager order. The attachments must already be bound, and
   * Long.parseLong throws NumberFormatException for a media id that is not numeric.
   */
  @Override
  public List<Long> getFixedPhotoIds() {
    List<Long> photoId = new ArrayList<Long>();
    for (GraphQLStoryAttachment attachment : attachments) {
      photoId.add(Long.parseLong(attachment.getMedia().getId()));
    }
    return photoId;
  }

  /**
   * Uses the same parsing as getFixedPhotoIds, for a single index.
   */
  @Override
  public Long getPhotoId(int index) {
    return Long.parseLong(attachments.get(index).getMedia().getId());
  }

  @Override
  public String getPhotoCaption(int index) {
    return attachments.get(index).getCaption();
  }

  /**
   * Every photo of the album story is in the album's media set.
   */
  @Override
  public String getPhotoSetData(int index) {
    return storyAttachment.getMediaSetId();
  }

  /**
   * For each subattachment it adds or updates a cache entry with the album-size image URI (null
   * when the loader has no image), the loader's image size and the default size. It then looks the
   * entry up again by the parsed media id to clear its focus point.
   */
  @Override
  public void updatePhotoCache() {
    for (GraphQLStoryAttachment attachment : attachments) {
      GraphQLImage graphQLImage =
          imageLoader.getImageForType(attachment.getMedia(), FeedImageLoader.FeedImageType.Album);
      String uriString = graphQLImage != null ? graphQLImage.getUriString() : null;
      photoCacheUpdateUtil.addOrUpdate(
          attachment,
          uriString,
          imageLoader.getImageSize(FeedImageLoader.FeedImageType.Album),
          imageLoader.getDefaultImageSize(FeedImageLoader.FeedImageType.Album));
      photoCache.getPhoto(Long.parseLong(attachment.getMedia().getId())).setFocusPoint((PointF) null);
    }
  }

  /**
   * False both for a null list and for an empty one.
   */
  private boolean hasAttachments() {
    return attachments != null && attachments.size() > 0;
  }

  @Override
  public NestedGalleryPhotoViewController.InnerViewGetter getInnerViewGetter() {
    return new StoryAttachmentViewAlbum$4(this);
  }

  @Override
  protected void bindAttachmentContent(GraphQLStoryAttachment attachment) {
    // When albums are disabled nothing is bound, and every field keeps what a previous bind left.
    if (rendererOptions.albumsEnabled) {
      storyAttachment = attachment;
      // Must be set before bindAttachments, which uses it to choose the starting image.
      storyId = attachment.getParentStory() != null ? attachment.getParentStory().getId() : null;
      bindAttachments();
      trackingData = attachment.getParentStory() != null ? attachment.getParentStory().getTrackingCodes() : null;
      // Only a Sponsorable parent reports isSponsored; a null parent fails instanceof and gives
      // false.
      isSponsored = (attachment.getParentStory() instanceof Sponsorable) ? attachment.getParentStory().isSponsored() : false;
    }
  }

  /**
   * Each bind resets currentIndex to 0. Without a story id the pager jumps to page 0; otherwise
   * the adapter gets the image cached for that story as its current image.
   */
  private void bindAttachments() {
    attachments = storyAttachment.getSubattachments();
    pagerAdapter.setAttachments(attachments);

    currentIndex = 0;
    if (storyId == null) {
      viewPager.setCurrentItem(0);
    } else {
      pagerAdapter.setCurrentImage(albumIndexCache.get(storyId));
    }
  }

  private int getCurrentIndex() {
    // Read from the pager itself rather than from the currentIndex field kept by the page
    // listener.
    return viewPager.getCurrentItem();
  }

  @VisibleForTesting
  public void openGallery() {
    // Does nothing without a pager or without attachments; nothing happens either when the current
    // page's media or its id is missing.
    if (getViewPager() != null && hasAttachments()) {
      final int currentIndex = getCurrentIndex();
      GraphQLStoryAttachment attachment = attachments.get(currentIndex);

      if (attachment.getMedia() != null && attachment.getMedia().getId() != null) {
        // the consumption gallery is used unless the media gallery is enabled
        if (!feedStoryUtil.isMediaGalleryEnabled()) {
          // Only this consumption-gallery path logs a photo tap before launching at the current
          // index with the gallery source derived from the render context.
          logPhotoTap(currentIndex);
          galleryLauncher.launchGallery(
              currentIndex, storyId, storyAttachmentUtil.renderContextToGallerySource(renderContext));
        } else {
          // The media gallery starts at the current media id. It reuses the fetch parameters of
          // the image on screen when that page view exists, and gets a provider that finds
          // animation parameters for each media id.
          NewsFeedAlbumImageView imageView =
              (NewsFeedAlbumImageView) viewPager.getPageView(
                  currentIndex);
          UrlImage urlImage = imageView == null ? null : imageView.getUrlImage();
          MediaGalleryLauncherParams mediaGalleryLauncherParams = launcherParamsFactory
              .forSubattachments(storyAttachment)
              .setGallerySource(storyAttachmentUtil.renderContextToGallerySource(renderContext))
              .setStoryId(storyId)
              .setStartMediaId(attachment.getMedia().getId())
              .setFetchImageParams(urlImage == null ? null : urlImage.getImageParams())
              .build();
          StoryAttachmentViewAlbum$5 animationParamProvider = new StoryAttachmentViewAlbum$5(this);
          MediaGalleryDialogFragment.show(
              getContext(), mediaGalleryLauncherParams, animationParamProvider);
        }
      }
    }
  }

  private static <T extends View> void injectFromView(Class<T> clazz, T view) {
    injectFromContext(clazz, view, view.getContext());
  }

  /**
   * Follows the same resolving pattern as the base class but fills the album helpers; the base
   * helpers were already injected by the base constructor.
   */
  private static void injectFromContext(Class clazz, Object inst, Context context) {
    FbInjector injector = FbInjector.get(context);
    StoryAttachmentViewAlbum storyAttachmentViewAlbum = (StoryAttachmentViewAlbum) inst;
    // Arguments must follow injectAlbumDependencies' parameter order; the logger, UX adapter and
    // menu delegate come from specific implementations cast to their interfaces.
    storyAttachmentViewAlbum.injectAlbumDependencies(
        (AnalyticsLogger)DefaultAnalyticsLogger.getInstance(injector),
        AlbumIndexCache.getInstance(injector),
        FeedImageLoader.getInstance(injector),
        FeedRendererOptions.getInstance(injector),
        ConsumptionPhotoCache.getInstance(injector),
        ConsumptionPhotoCacheAddOrUpdateUtil.getInstance(
            injector),
        (ConsumptionUxAdapter)ConsumptionUxAdapterImpl.getInstance(injector),
        (GalleryMenuDelegate)PhotoGalleryMenuDelegate.getInstance(injector),
        ConsumptionPhotoSourceFactory.getInstance(injector),
        MediaGalleryLauncherParamsFactory.getInstance(injector),
        NewsFeedImagePagerAdapter.getInstance(injector),
        StoryAttachmentUtil.getInstance(injector),
        NavigationLogger.getInstance(injector));
  }
}
