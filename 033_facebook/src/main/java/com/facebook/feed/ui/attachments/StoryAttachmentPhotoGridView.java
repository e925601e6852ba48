/*
 * Shows a story attachment's subattachments as photos in a SquareGridLayout and opens a photo
 * viewer when one is tapped. bindAttachmentContent decides whether a rebind is needed and calls
 * loadPhotos. loadPhotos reuses or adds UrlImage children so child i shows attachment i, hides
 * leftover children, sets fetch params, and decides whether the postpost badge shows. A tap stores
 * the photo's index in currentIndex and calls openPhotoViewer, which logs the tap, fills the photo
 * cache and hands a photo source to either the Snowflake fragment or the gallery launcher, both
 * taken from the hosting context. Detaching clears storyId and screenWidth so the next bind
 * reloads, and attaching reloads when a story is bound.
 */
package com.facebook.feed.ui.attachments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView.ScaleType;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.userinteraction.DefaultUserInteractionController;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.prefs.FeedRendererOptions;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.imageloader.FeedImageLoader.FeedImageType;
import com.facebook.feed.ui.snowflake.SnowflakeHeaderFactory;
import com.facebook.feed.util.PostpostTaggingUtil;
import com.facebook.feed.util.StoryAttachmentUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.PhotoEvents;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.photos.annotation.ConsumptionGalleryMenuDelegate;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoCacheAddOrUpdateUtil;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoGalleryFragmentFactory;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource.ConsumptionPhotoInformationToShow;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource.CurrentIndexProvider;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSourceFactory;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapter;
import com.facebook.photos.consumptiongallery.ConsumptionUxAdapterImpl;
import com.facebook.photos.consumptiongallery.GalleryMenuDelegate;
import com.facebook.photos.consumptiongallery.PhotoGalleryMenuDelegate;
import com.facebook.photos.consumptiongallery.snowflake.ConsumptionSnowflakeFragment;
import com.facebook.photos.consumptiongallery.snowflake.ConsumptionSnowflakeFragment$ConsumptionSnowflakeFragmentListener;
import com.facebook.photos.consumptiongallery.snowflake.ConsumptionSnowflakeFragmentHost;
import com.facebook.photos.consumptiongallery.snowflake.SnowflakeHeader;
import com.facebook.photos.data.method.FetchPhotoSetSliceParams;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus;
import com.facebook.photos.gating.ShouldShowPostpostBadge;
import com.facebook.photos.gating.TriState_ShouldShowPostpostBadgeGatekeeperAutoProvider;
import com.facebook.photos.photogallery.GalleryLauncher;
import com.facebook.photos.photogallery.GalleryLauncherHost;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedViewPhotoViewController;
import com.facebook.photos.photogallery.ui.BackgroundViewHost;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.PhotoFocusUtil;
import com.facebook.widget.images.UrlImage;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Lays out the photos of a story attachment in a square grid and opens the
 * Snowflake view or the photo gallery when a photo is tapped.
 */
@SuppressWarnings("unchecked")
public class StoryAttachmentPhotoGridView extends StoryAttachmentView {
  @Inject FeedRendererOptions rendererOptions;
  @Inject AnalyticsLogger analyticsLogger;
  @Inject AndroidThreadUtil threadUtil;
  @Inject UserInteractionController userInteractionController;
  @Inject PhotoGridProperties photoGridProperties;
  @Inject SnowflakeHeaderFactory snowflakeHeaderFactory;
  @Inject FeedImageLoader feedImageLoader;
  @Inject ConsumptionPhotoCacheAddOrUpdateUtil photoCacheUpdater;
  @Inject ConsumptionUxAdapter uxAdapter;
  @Inject @ConsumptionGalleryMenuDelegate GalleryMenuDelegate galleryMenuDelegate;
  @Inject ConsumptionPhotoSourceFactory photoSourceFactory;
  @Inject FeedEventBus feedEventBus;
  @Inject StoryAttachmentUtil storyAttachmentUtil;
  @Inject PostpostTaggingUtil postpostTaggingUtil;
  @Inject @ShouldShowPostpostBadge Provider<TriState> postpostBadgeGate;
  @Inject ConsumptionPhotoEventBus photoEventBus;
  @Inject AnalyticsTagger analyticsTagger;
  @Inject NavigationLogger navigationLogger;

  /**
   * Context given to the constructor; openPhotoViewer casts it to Activity,
   * ConsumptionSnowflakeFragmentHost, GalleryLauncherHost and BackgroundViewHost, so the view must
   * be created with a context that implements all of them.
   */
  private final Context viewContext;

  private boolean isAttached;
  /**
   * Display width in pixels at the last loadPhotos; a different width at bind time forces a
   * reload, and detaching resets it to 0.
   */
  private int screenWidth;
  /**
   * Id of the story last loaded; while it is null the next bind always reloads.
   */
  private String storyId;

  private SquareGridLayout gridLayout;
  FrameLayout postpostBadgeIcon;
  private FbTextView postpostBadgeText;
  private OnClickListener photoClickListener;

  /**
   * Maps each visible grid child to the subattachment it shows; loadPhotos rebuilds it and uses it
   * both to find the children to hide and to set fetch params.
   */
  private HashMap<UrlImage, GraphQLStoryAttachment> imageToAttachment;
  /**
   * Media id, parsed as a long, mapped to the fetch params given to that photo's image, so
   * prefetchImages can hand the same params to the photo cache.
   */
  private HashMap<Long, FetchImageParams> photoIdToParams;

  /**
   * Cancelled and cleared on detach and at the start of each loadPhotos.
   */
  private ListenableFuture<OperationResult> pendingOperation;
  private StoryAttachmentPhotoGridView$PostpostBadgeHideEventSubscriber postpostBadgeHideSubscriber;

  private boolean isSponsored;
  private ArrayNode attachmentJson;


  /**
   * Subattachments read by the last loadPhotos; an index into this list equals the Integer tag and
   * the child index of the image that shows it.
   */
  private List<GraphQLStoryAttachment> attachments;

  /**
   * Index into attachments of the photo to open; openPhotoViewer also uses it as a child index of
   * gridLayout, which matches because loadPhotos places attachment i at child i.
   */
  int currentIndex = 0;
  /**
   * Set by openPhotoViewer on the Snowflake path; the photo source's CurrentIndexProvider reads
   * its current photo index.
   */
  ConsumptionSnowflakeFragment snowflakeFragment;
  GalleryLauncher galleryLauncher;
  /**
   * Attachment currently bound; package-visible so the badge-hide subscriber can read its parent
   * story.
   */
  GraphQLStoryAttachment storyAttachment;

  private int getCurrentIndex() {
    return currentIndex;
  }

  /**
   * Builds a hidden child with the same look as a grid photo; loadPhotos uses it to pad the grid
   * so child indexes keep matching attachment indexes.
   */
  private UrlImage createHiddenGridImage() {
    UrlImage urlImage = new UrlImage(viewContext);
    urlImage.setScaleType(ScaleType.CENTER_CROP);
    urlImage.setPlaceHolderDrawable(null);
    urlImage.setPlaceholderBackgroundResourceId(R.color.feed_story_photo_placeholder_color);
    urlImage.setBackgroundResource(R.drawable.feed_photo_grid_shadow);
    urlImage.setVisibility(View.GONE);
    urlImage.setAutoRetry(true);
    return urlImage;
  }

  public StoryAttachmentPhotoGridView(Context context) {
    super(context, null);
    viewContext = context;
    imageToAttachment = Maps.newHashMap();
    photoIdToParams = Maps.newHashMap();
    initView();
  }

  private void initView() {
    // Fields must be injected before analyticsTagger and the other dependencies are used below.
    injectMe(StoryAttachmentPhotoGridView.class, this);
    setContentView(R.layout.feed_story_attachment_style_grid);
    gridLayout = (SquareGridLayout) getView(R.id.feed_story_image_attachments);
    postpostBadgeIcon = (FrameLayout) getView(R.id.feed_story_postpost_badge_icon);
    postpostBadgeText = (FbTextView) getView(R.id.feed_story_postpost_badge_text);
    photoClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The tag holds the index of the tapped photo
        currentIndex = (Integer) v.getTag();
        // openPhotoViewer reads currentIndex, so it has to be set first.
        openPhotoViewer(false);
      }
    };

    analyticsTagger.tagView(this,
        AnalyticsTag.NEWSFEED_STORY_ATTACHMENT_PHOTO_GRID_VIEW, getClass());

    isSponsored = false;
    attachmentJson = null;

    // Pre-creates five hidden children so that stories with up to five photos reuse views instead
    // of adding them in loadPhotos.
    for (int i = 0; i < 5; i++) {
      UrlImage urlImage = new UrlImage(viewContext);
      urlImage.setScaleType(ScaleType.CENTER_CROP);
      urlImage.setPlaceHolderDrawable(null);
      urlImage.setPlaceholderBackgroundResourceId(R.color.feed_story_photo_placeholder_color);
      urlImage.setBackgroundResource(R.drawable.feed_photo_grid_shadow);
      urlImage.setVisibility(View.GONE);
      urlImage.setAutoRetry(true);
      gridLayout.addView(urlImage);
    }

    // Created once; loadPhotos registers it with photoEventBus each time it shows the badge.
    postpostBadgeHideSubscriber = new StoryAttachmentPhotoGridView$PostpostBadgeHideEventSubscriber(this);

    postpostBadgeIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        postpostBadgeIcon.setVisibility(View.GONE);
        // Opens the full gallery at currentIndex, which is 0 after loadPhotos unless a photo was
        // tapped since.
        openPhotoViewer(true);
        postpostTaggingUtil.dismissBadge(storyAttachment.getParentStory());
      }
    });

    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ALBUM_COLLAGE);
    TrackingNodes.setTrackingNode(gridLayout, TrackingNodes.TrackingNode.PHOTO_GALLERY);
  }

  /**
   * Width in pixels of the default display; bindAttachmentContent compares it with screenWidth so
   * a width change forces a new layout.
   */
  private int getScreenWidth() {
    return ((WindowManager) viewContext.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay().getWidth();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    isAttached = true;
    // A reload happens only when an attachment with a parent story id is bound; this restores
    // storyId, which detaching clears.
    if (storyAttachment != null && storyAttachment.getParentStory() != null
        && storyAttachment.getParentStory().getId() != null) {
      storyId = storyAttachment.getParentStory().getId();
      loadPhotos(storyId);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clearing storyId and screenWidth makes the next bindAttachmentContent reload even for the
    // same story.
    isAttached = false;
    storyId = null;
    screenWidth = 0;
    if (pendingOperation != null) {
      pendingOperation.cancel(true);
      pendingOperation = null;
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (storyAttachment != null) {
      // Reloads so the grid is laid out again; loadPhotos reads the screen width afresh.
      loadPhotos(storyId);
    }
  }

  @Override
  protected void bindAttachmentContent(GraphQLStoryAttachment storyAttachment) {
    // When the photo grid is turned off in rendererOptions, nothing is bound at all.
    if (rendererOptions.enablePhotoGrid) {
      // Only rebind when the story or the screen width changed since the
      // last bind.
      if (storyId == null ||
          storyAttachment.getParentStory().getId() == null ||
          !Objects.equal(storyId, storyAttachment.getParentStory().getId()) ||
          screenWidth != getScreenWidth()) {
        // The field must be set before loadPhotos, which reads its subattachments.
        this.storyAttachment = storyAttachment;
        storyId = storyAttachment.getParentStory().getId();
        loadPhotos(storyAttachment.getParentStory().getId());
      } else {
        // Don't re-bind as the same attachment is already shown!
        return;
      }
      // logPhotoTap reports these tracking codes and the sponsored flag.
      attachmentJson = storyAttachment.getTrackingCodes();
      // Only a parent story that implements Sponsorable can be marked sponsored; any other story
      // counts as not sponsored.
      isSponsored =
          storyAttachment.getParentStory() instanceof Sponsorable ?
              storyAttachment.getParentStory().isSponsored() :
              false;
    }
  }

  /**
   * Builds and displays the photo attachments for this story.
   */
  private void loadPhotos(String storyId) {
    if (pendingOperation != null) {
      pendingOperation.cancel(true);
      pendingOperation = null;
    }

    // Clearing the maps lets the hide loop below find every child that is not used for this story.
    imageToAttachment.clear();
    photoIdToParams.clear();
    attachments = storyAttachment.getSubattachments();
    screenWidth = getScreenWidth();

    int surfaceWidth = photoGridProperties.getSurfaceWidth(storyAttachment);
    int surfaceHeight = photoGridProperties.getSurfaceHeight(storyAttachment);
    // getSquarePhoto returns an int, and only the value 1 means square photos.
    boolean isSquarePhoto = photoGridProperties.getSquarePhoto(storyAttachment) == 1;
    int photoGridMargin = photoGridProperties.getMargin(storyAttachment);

    // The margin from photoGridProperties is in dp and is converted to pixels.
    photoGridMargin = SizeUtil.dpToPx(viewContext, photoGridMargin);
    int photoGridShadowOutsideMargin = getResources()
        .getDimensionPixelSize(R.dimen.feed_photo_grid_shadow_outside_margin);
    int photoGridShadowInsideColMargin = getResources()
        .getDimensionPixelSize(R.dimen.feed_photo_grid_shadow_inside_col_margin);
    int photoGridShadowInsideRowMargin = getResources()
        .getDimensionPixelSize(R.dimen.feed_photo_grid_shadow_inside_row_margin);

    gridLayout.setGridDimensions(surfaceWidth, surfaceHeight, isSquarePhoto);
    // Each margin is reduced by the matching inset of the shadow background; for example, an 8px
    // margin with a 2px outside inset gives an outside margin of 6px.
    gridLayout.setOutsideMargin(photoGridMargin - photoGridShadowOutsideMargin);
    gridLayout.setInsideMargins(photoGridMargin - photoGridShadowInsideColMargin,
        photoGridMargin - photoGridShadowInsideRowMargin);

    // A new story starts at the first photo.
    currentIndex = 0;
    int numAttachments = attachments.size();
    int photosUsed = 0;
    for (int i = 0; i < numAttachments; i++) {
      GraphQLStoryAttachment attachment = attachments.get(i);
      int photoCol = photoGridProperties.getColumn(attachment);
      int photoRow = photoGridProperties.getRow(attachment);
      int photoColSpan = photoGridProperties.getColumnSpan(attachment);
      int photoRowSpan = photoGridProperties.getRowSpan(attachment);

      // skip photo if either the columns or rows span is 0
      if (photoColSpan == 0 || photoRowSpan == 0) {
        // The unused child i is not placed in imageToAttachment, so the hide loop below hides it.
        continue;
      }

      UrlImage urlImage;
      boolean newImage;
      // Child i is reused when it exists, keeping child index equal to attachment index.
      if (gridLayout.getChildCount() > i) {
        urlImage = (UrlImage) gridLayout.getChildAt(i);
        urlImage.setVisibility(View.VISIBLE);
        newImage = false;
      } else {
        newImage = true;
        // Pads with hidden images until there are exactly i children, so the new image lands at
        // index i; for example, with 5 children and i = 7, two hidden images are added first.
        while (gridLayout.getChildCount() < i) {
          gridLayout.addView(createHiddenGridImage());
        }
        urlImage = new UrlImage(viewContext);
        urlImage.setScaleType(ScaleType.CENTER_CROP);
        urlImage.setPlaceHolderDrawable(null);
        urlImage.setPlaceholderBackgroundResourceId(R.color.feed_story_photo_placeholder_color);
        urlImage.setBackgroundResource(R.drawable.feed_photo_grid_shadow);
        urlImage.setAutoRetry(true);
      }

      // We re set the image param below..for now just clear out the image
      urlImage.clearImage();
      photosUsed++;

      GraphQLMedia media = attachment.getMedia();

      // Focus the image on the media's focus point
      if (media.hasFocus()) {
        // With the MATRIX scale type the focus listener can place the image; it gets the pixel
        // size of the spanned cell, computed from the screen width, and the focus x and y.
        urlImage.setScaleType(ScaleType.MATRIX);
        urlImage.setOnImageDownloadListener(
            new PhotoFocusUtil.FocusedImageDownloadListener(
                urlImage,
                gridLayout.getSpanWidth(screenWidth, photoColSpan),
                gridLayout.getSpanHeight(screenWidth, photoRowSpan),
                media.getFocus().getX(),
                media.getFocus().getY()));
      } else {
        // A reused child may still hold a focus listener and the MATRIX scale type from an earlier
        // story, so both are reset here.
        urlImage.setScaleType(ScaleType.CENTER_CROP);
        urlImage.setOnImageDownloadListener(null);
      }

      imageToAttachment.put(urlImage, attachment);
      // The tag is the attachment index that photoClickListener copies into currentIndex.
      urlImage.setTag(Integer.valueOf(i));
      urlImage.setOnClickListener(photoClickListener);

      // Set the layout params
      SquareGridLayout.LayoutParams params = new SquareGridLayout.LayoutParams(
          photoCol,
          photoRow,
          photoColSpan,
          photoRowSpan);

      if (newImage) {
        // Add new children
        gridLayout.addView(urlImage, params);
      } else {
        ViewGroup.LayoutParams layoutParams = urlImage.getLayoutParams();
        // Layout params are replaced only when they differ, because setting them requests a new
        // layout.
        if (layoutParams == null ||
            !(layoutParams instanceof SquareGridLayout.LayoutParams) ||
            !params.equals(layoutParams)) {
          // Set new layout params
          urlImage.setLayoutParams(params);
        } else {
          // Do nothing. Layout params are same
        }
      }
    }

    // hide the unused images
    int parentChildCount = gridLayout.getChildCount();
    // Children missing from the map are hidden and tagged -1: skipped attachments, padding, and
    // extra children left from a story with more photos.
    for (int i = 0; i < parentChildCount; i++) {
      UrlImage urlImage = (UrlImage) gridLayout.getChildAt(i);
      if (imageToAttachment.containsKey(urlImage)) {
        continue;
      }
      // reset tag in case the have the right index
      urlImage.setTag(Integer.valueOf(-1));
      urlImage.setVisibility(View.GONE);
    }

    // second loop to set the image params
    for (Map.Entry<UrlImage, GraphQLStoryAttachment> entry : imageToAttachment.entrySet()) {
      UrlImage image = entry.getKey();
      GraphQLStoryAttachment attachment = entry.getValue();
      FetchImageParams params = feedImageLoader.getAlbumImageParams(storyAttachment, attachment);

      // Reset to null first so the new params are applied
      image.setImageParams((FetchImageParams) null);
      image.setImageParams(params);

      // Only media with an id are recorded; Long.parseLong throws NumberFormatException for an id
      // that is not numeric.
      if (attachment.getMedia() != null && attachment.getMedia().getId() != null) {
        photoIdToParams.put(Long.parseLong(attachment.getMedia().getId()), params);
      }
    }

    // The badge shows only when hasPostpostBadge holds and at least one photo is new; for example,
    // 3 new photos show the text "3".
    boolean showPostpostBadge = false;
    if (hasPostpostBadge(attachments)) {
      int numNewPhotos = postpostTaggingUtil.getNewPhotoCount(attachments);
      showPostpostBadge = (numNewPhotos > 0);
      if (showPostpostBadge) {
        photoEventBus.register(postpostBadgeHideSubscriber);
        String badgeText = String.valueOf(numNewPhotos);
        postpostBadgeText.setText(badgeText);
      }
    }
    // The badge is hidden in every other case, so a reused view does not keep the badge of an
    // earlier story.
    postpostBadgeIcon.setVisibility(showPostpostBadge ? View.VISIBLE : View.GONE);
  }

  public boolean hasPostpostBadge(List<GraphQLStoryAttachment> attachments) {
    // asBoolean(false) counts an unset gate as off, and the checks short-circuit in order, so
    // get(0) runs only on a non-empty list.
    return postpostBadgeGate.get().asBoolean(false)
        && attachments != null
        && !attachments.isEmpty()
        && attachments.get(0).getMedia() != null
        && attachments.get(0).getMedia().getIsTaggable()
        && postpostTaggingUtil.isEligible(storyAttachment.getParentStory())
        && !postpostTaggingUtil.isBadgeDismissed(storyAttachment.getParentStory());
  }

  /**
   * Opens the Snowflake view or the Photo gallery for the current index.
   *
   * @param showGallery whether or not to launch the photo gallery.
   */
  private void openPhotoViewer(final boolean showGallery) {

    // currentIndex indexes both attachments and the grid children; this relies on the index layout
    // that loadPhotos set up.
    logPhotoTap(attachments.get(getCurrentIndex()), showGallery);

    long selectedId = Long.parseLong(attachments.get(getCurrentIndex()).getMedia().getId());
    NestedViewPhotoViewController photoViewController = new NestedViewPhotoViewController(
        ((Activity) viewContext).getWindow(),
        gridLayout.getChildAt(getCurrentIndex()),
        ((UrlImage) gridLayout.getChildAt(getCurrentIndex())).getImageView(),
        selectedId
    );

    // The photo cache is filled for every grid photo before a viewer is opened.
    prefetchImages();

    // Ids of every subattachment in order, including any that loadPhotos skipped because a span
    // was 0.
    List<Long> photoIds = Lists.newArrayList();
    for (GraphQLStoryAttachment media : attachments) {
      photoIds.add(Long.parseLong(media.getMedia().getId()));
    }

    ConsumptionPhotoSource photoSource = photoSourceFactory.create(
        storyAttachment.getMediaSetId(),
        selectedId,
        photoIds,
        new CurrentIndexProvider() {
          @Override
          public int getCurrentIndex() {
            // Reads from the viewer opened in this call; snowflakeFragment or galleryLauncher is
            // assigned below.
            return showGallery ?
                galleryLauncher.getCurrentIndex() :
                snowflakeFragment.getCurrentPhotoIndex();
          }
        },
        ConsumptionPhotoInformationToShow.SHOW_ONLY_CAPTION);

    if (!showGallery) {
      // The Snowflake path fetches the whole photo set.
      photoSource.setFetchMode(FetchPhotoSetSliceParams.FetchMode.ALL);

      snowflakeFragment = ((ConsumptionSnowflakeFragmentHost) viewContext).getFragment();
      snowflakeFragment.setFragmentListener(new ConsumptionSnowflakeFragment$ConsumptionSnowflakeFragmentListener() {
        @Override
        public void onGalleryDismissed(String storyId) {
          // Dismissing the Snowflake view posts an event with the story id and exits the module
          // that logPhotoTap entered.
          feedEventBus.post(new PhotoEvents.SnowflakeDismissedEvent(storyId));
          navigationLogger.exitModule(AnalyticsTag.MODULE_CONSUMPTION_SNOWFLAKE);
        }

        @Override
        public void onShareClicked() {
          feedEventBus.post(
              new UfiEvents.ShareStoryEvent(
                  storyAttachment.getParentStory().getShareable(),
                  storyAttachment.getParentStory(),
                  ComposerSourceType.PHOTOS_GRID_VIEW,
                  StoryAttachmentPhotoGridView.this));
        }
      });

      SnowflakeHeader snowflakeHeader = snowflakeHeaderFactory.create(viewContext, storyAttachment,
          renderContext);

      snowflakeFragment.showGallery(
          photoSource,
          photoViewController,
          storyAttachment,
          snowflakeHeader,
          selectedId,
          storyAttachmentUtil.renderContextToGallerySource(renderContext));

    } else {
      final ConsumptionPhotoGalleryFragmentFactory galleryFragmentFactory =
          new ConsumptionPhotoGalleryFragmentFactory(
              viewContext,
              photoSource,
              uxAdapter,
              galleryMenuDelegate);

      // The gallery path gets its launcher from the host, then sets it up before launching at the
      // selected photo.
      galleryLauncher = ((GalleryLauncherHost) viewContext).getGalleryLauncher();

      galleryLauncher.setup(
          ((BackgroundViewHost) viewContext).getBackgroundView(),
          photoViewController,
          photoSource,
          galleryFragmentFactory,
          showGallery);

      galleryLauncher.launch(
          selectedId,
          storyId,
          storyAttachmentUtil.renderContextToGallerySource(renderContext));
    }
  }

  /**
   * Adds or updates the consumption photo cache entries for all photos of the grid.
   */
  private void prefetchImages() {
    for (GraphQLStoryAttachment media : attachments) {
      // The url stays null when there is no album image; photoIdToParams also yields null for a
      // photo whose params were not recorded.
      GraphQLImage image = feedImageLoader.getImageForType(media.getMedia(), FeedImageType.Album);
      String url = null;
      if (image != null) {
        url = image.getUriString();
      }
      photoCacheUpdater.addOrUpdate(
        media,
        url,
        feedImageLoader.getImageSize(FeedImageType.Album),
        feedImageLoader.getDefaultImageSize(FeedImageType.Album),
        photoIdToParams.get(Long.parseLong(media.getMedia().getId())));
    }
  }

  /**
   * Helper function to log photo taps to honeyclient analytics. It should be called when you
   * tap into a photo to view it effectively
   * @param attachment The attachment that you've tapped
   * @param isGallery Whether the tap on photo then causes photo gallery, vs. the Snowflake gallery.
   *                  It's up to the caller to make sure this makes sense
   */
  public void logPhotoTap(GraphQLStoryAttachment attachment, boolean isGallery) {
    // Nothing is logged when the attachment or its target is null.
    if (attachment != null && attachment.getTarget() != null) {
      String tapAction = "tap_photo";
      navigationLogger.setTapPoint(tapAction);

      AnalyticsTag module = isGallery ?
          AnalyticsTag.MODULE_PHOTO_GALLERY : AnalyticsTag.MODULE_CONSUMPTION_SNOWFLAKE;
      // The module entered here is exited in the Snowflake listener's onGalleryDismissed.
      navigationLogger.enterModule(module, true);

      HoneyClientEvent event = analyticsEventBuilder.buildEvent(
          attachment.getTarget().getUrlString(),
          isSponsored,
          attachmentJson,
          renderContext);
      // Adds the tracking nodes reachable from gridLayout, which initView marks as PHOTO_GALLERY.
      TrackingNodes.addTrackingNodes(event, gridLayout);
      analyticsLogger.reportEvent(event);
    }
  }

  private static <T extends View> void injectMe(Class<T> clazz, T view) {
    injectFields(clazz, view, view.getContext());
  }

  /**
   * Assigns each injected field from the context's FbInjector; instance is cast to
   * StoryAttachmentPhotoGridView whatever clazz is passed.
   */
  private static void injectFields(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    StoryAttachmentPhotoGridView view = (StoryAttachmentPhotoGridView) instance;
    view.rendererOptions = FeedRendererOptions.getInstance(injector);
    view.analyticsLogger = (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector);
    view.threadUtil = (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector);
    view.userInteractionController =
        (UserInteractionController) DefaultUserInteractionController.getInstance(injector);
    view.photoGridProperties = PhotoGridProperties.getInstance(injector);
    view.snowflakeHeaderFactory = SnowflakeHeaderFactory.getInstance(injector);
    view.feedImageLoader = FeedImageLoader.getInstance(injector);
    view.photoCacheUpdater =
        ConsumptionPhotoCacheAddOrUpdateUtil.getInstance(injector);
    view.uxAdapter = (ConsumptionUxAdapter) ConsumptionUxAdapterImpl.getInstance(injector);
    view.galleryMenuDelegate = (GalleryMenuDelegate) PhotoGalleryMenuDelegate.getInstance(injector);
    view.photoSourceFactory =
        ConsumptionPhotoSourceFactory.getInstance(injector);
    view.feedEventBus = FeedEventBus.getInstance(injector);
    view.storyAttachmentUtil = StoryAttachmentUtil.getInstance(injector);
    view.postpostTaggingUtil = PostpostTaggingUtil.getInstance(injector);
    view.postpostBadgeGate = TriState_ShouldShowPostpostBadgeGatekeeperAutoProvider.getShouldShowPostpostBadgeProvider(injector);
    view.photoEventBus = ConsumptionPhotoEventBus.getInstance(injector);
    view.analyticsTagger = AnalyticsTagger.getInstance(injector);
    view.navigationLogger = NavigationLogger.getInstance(injector);
  }
}
