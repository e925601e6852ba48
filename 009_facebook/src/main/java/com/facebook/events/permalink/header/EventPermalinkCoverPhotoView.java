/*
 * Shows an event's cover photo in a 16:9 area whose height comes from the shorter screen side, so
 * the height is the same in portrait and landscape. bind stores the event and cover model and
 * calls refresh, which also runs on every configuration change to pick up the new orientation.
 * With no cover model the container itself becomes a placeholder at the computed height. Otherwise
 * the photo view is inflated from a stub on first use, loaded with a low-res image followed by an
 * orientation-specific image, given accessibility text, and wired to open a photo gallery on tap.
 */
package com.facebook.events.permalink.header;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.device.ScreenUtil;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.FbPipelineDraweeController;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel;
import com.facebook.events.model.Event;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultVect2FieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants.FullscreenGallerySource;
import com.facebook.photos.data.model.PhotoSet;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.CustomViewUtils;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * View showing the event's cover photo.
 */
public class EventPermalinkCoverPhotoView extends CustomRelativeLayout {
  /**
   * Passed with every image load and every image clear so those requests are attributed to the
   * event permalink module.
   */
  private static final CallerContext CALLER_CONTEXT = new CallerContext(
      EventPermalinkCoverPhotoView.class, AnalyticsTag.MODULE_EVENT_PERMALINK);

  /**
   * These four fields are assigned by injectMembers from the constructor; the provider defers
   * building the intent builder until a tap needs it.
   */
  @Inject
  Provider<IFeedIntentBuilder> feedIntentBuilderProvider;
  @Inject
  ScreenUtil screenUtil;
  @Inject
  SecureContextHelper secureContextHelper;
  @Inject
  FbDraweeControllerBuilder controllerBuilder;

  /**
   * A null value selects the placeholder branch in refresh.
   */
  private EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhoto;
  private Event event;
  /**
   * Stays null until loadImage inflates the stub, so the placeholder path alone never creates it
   * and each user checks for null.
   */
  private SimpleDrawableHierarchyView coverPhotoView;

  /**
   * Pixel height derived in refresh from the shorter screen side.
   */
  private int coverPhotoHeight;
  /**
   * Read fresh in each refresh and used to choose between the portrait and landscape image.
   */
  private int orientation;

  public EventPermalinkCoverPhotoView(Context context) {
    this(context, null);
  }

  public EventPermalinkCoverPhotoView(Context context, AttributeSet attr) {
    this(context, attr, 0);
  }

  public EventPermalinkCoverPhotoView(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);
    // Injection runs before anything else so the helpers are in place before bind can be called.
    inject(this);
    setContentView(R.layout.event_cover_image);
  }

  /**
   * Sets up the fields required to bind the view.
   */
  public final void bind(Event event, EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel photo) {
    this.event = event;
    coverPhoto = photo;
    // Keeping both values lets onConfigurationChanged rerun refresh without a new bind.
    refresh();
  }

  private void refresh() {
    orientation = getContext().getResources().getConfiguration().orientation;
    // Example: on a 1080x1920 screen the shorter side is 1080, and computeHeight gives
    // Math.round(607.5) = 608 in either orientation.
    coverPhotoHeight = computeHeight(Math.min(screenUtil.getScreenWidth(), screenUtil.getScreenHeight()));

    // Any photo view inflated by an earlier bind is cleared and loses its listener, so a stale
    // image or tap target does not survive a rebind without a cover.
    if (coverPhoto == null) {
      if (coverPhotoView != null) {
        coverPhotoView.setImageURI(null, CALLER_CONTEXT);
        coverPhotoView.setOnClickListener(null);
      }
      // getLayoutParams must be non-null here, so the view needs layout params from its parent
      // before bind.
      getLayoutParams().height = coverPhotoHeight;
      // Clickable with no listener, so the placeholder handles touches itself instead of letting
      // them pass through.
      setClickable(true);
      CustomViewUtils.setBackground(this, getResources().getDrawable(R.drawable.cover_photo_placeholder));
    } else {
      // bindPhoto runs first because it is what inflates coverPhotoView; the next two calls depend
      // on that view.
      bindPhoto();
      bindContentDescription();
      bindClickListener();
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The height stays the same; refresh reselects the image for the new orientation.
    refresh();
  }

  private void bindPhoto() {
    EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel coverPhotoModel = coverPhoto.getPhoto();
    // A cover with no photo clears an existing view's image; if no view was ever inflated, nothing
    // here changes and the container keeps its earlier height and background.
    if (coverPhotoModel != null) {
      loadImage(coverPhotoModel.getImageLowres(),
          getImageForOrientation(orientation),
          coverPhoto.getFocus());
    } else if (coverPhotoView != null) {
      coverPhotoView.setImageURI(null, CALLER_CONTEXT);
    }

    // Sizing moves from the container to the photo view, and the placeholder background and
    // clickability are removed.
    if (coverPhotoView != null) {
      // The container wraps the photo view, which takes the computed height.
      getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      coverPhotoView.getLayoutParams().height = coverPhotoHeight;
      setClickable(false);
      CustomViewUtils.setBackground(this, null);
    }
  }

  private CommonGraphQLModels$DefaultImageFieldsModel getImageForOrientation(int orientation) {
    EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel photo = coverPhoto.getPhoto();

    if (photo == null) {
      return null;
    } else {
      // Any orientation other than portrait, including undefined, gets the landscape image.
      return orientation == Configuration.ORIENTATION_PORTRAIT ?
          photo.getImagePortrait() :
          photo.getImageLandscape();
    }
  }

  /**
   * Loads {@code imageParams} as the low-res image and {@code secondaryImageParams} as the full image.
   */
  private void loadImage(
      CommonGraphQLModels$DefaultImageFieldsModel imageParams,
      CommonGraphQLModels$DefaultImageFieldsModel secondaryImageParams,
      final CommonGraphQL2Models$DefaultVect2FieldsModel focusPoint) {

    final String uri = (imageParams != null ? imageParams.getUri() : null);
    String secondaryUri = secondaryImageParams != null ? secondaryImageParams.getUri() : null;

    // Inflation happens once; later loads reuse the same view.
    if (coverPhotoView == null) {
      ViewStub stub = getView(R.id.event_cover_photo_stub);
      coverPhotoView = (SimpleDrawableHierarchyView) stub.inflate();
    }

    // Passing the previous controller lets the view reuse it. The low-res image is shown until the
    // full image arrives, and the shared builder is reconfigured on every call.
    FbPipelineDraweeController controller = controllerBuilder
        .setCallerContext(CALLER_CONTEXT)
        .setOldController(coverPhotoView.getController())
        .setLowResImageParams(FetchImageParams.fromUriString(uri))
        .setImageParams(FetchImageParams.fromUriString(secondaryUri))
        .build();
    coverPhotoView.setController(controller);
    // With no focus point the hierarchy keeps whatever focus point it already had.
    if (focusPoint != null) {
      GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) coverPhotoView.getHierarchy();
      hierarchy.setActualImageFocusPoint(new PointF((float) focusPoint.getX(), (float) focusPoint.getY()));
    }
  }

  private void bindContentDescription() {
    if (coverPhotoView == null) {
      return;
    }
    // The event title goes into the description only when the photo has an id; otherwise the
    // no-photo text is used.
    if (coverPhoto.getPhoto() != null &&
        coverPhoto.getPhoto().getId() != null &&
        event.getTitle() != null) {
      // If we have a cover photo, include the event name in the accessibility
      // description.
      coverPhotoView.setContentDescription(
          getResources().getString(
              R.string.event_cover_photo_accessibility_description, event.getTitle()));
    } else {
      // No photo - just set the default
      coverPhotoView.setContentDescription(
          getResources().getString(R.string.event_no_cover_photo_accessibility_description));
    }
  }

  private void bindClickListener() {
    final EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel photoModel = coverPhoto.getPhoto();
    // A tap target is set only when the photo has an id and a landscape URI. Otherwise any
    // listener from an earlier bind is cleared.
    if (photoModel != null &&
        photoModel.getId() != null && photoModel.getImageLandscape() != null &&
        photoModel.getImageLandscape().getUri() != null &&
        feedIntentBuilderProvider != null) {

      coverPhotoView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The album set id is derived from the album id parsed as a long; with no album it stays
          // null.
          String albumSetId = photoModel.getId() != null && photoModel.getAlbum() != null
              ? PhotoSet.getAlbumSetId(Long.parseLong(photoModel.getAlbum().getId()))
              : null;
          IFeedIntentBuilder feedIntentBuilder = feedIntentBuilderProvider.get();
          long photoId = Long.parseLong(photoModel.getId());
          photoModel.getImageLandscape().getUri();
          Intent intent = feedIntentBuilder.createPhotoGalleryIntent(
              photoId,
              albumSetId,
              FullscreenGallerySource.EVENT_COVER_PHOTO);
          // An activity is started only if the builder returned an intent.
          if (intent != null) {
            secureContextHelper.startFacebookActivity(intent, EventPermalinkCoverPhotoView.this.getContext());
          }
        }
      });
    } else if (coverPhotoView != null) {
      coverPhotoView.setOnClickListener(null);
    }
  }

  // Height for a 16:9 aspect ratio.
  private static int computeHeight(int width) {
    return Math.round(0.5625f * width);
  }

  private static <T extends View> void inject(T view) {
    injectMembers(view, view.getContext());
  }

  private static void injectMembers(Object view, Context viewContext) {
    FbInjector injector = FbInjector.get(viewContext);
    // The cast ties this helper to this view class alone.
    EventPermalinkCoverPhotoView target = (EventPermalinkCoverPhotoView)view;

    target.feedIntentBuilderProvider = PagesManagerFeedIntentBuilder.getProvider(injector);
    target.screenUtil = ScreenUtil.getInstance(injector);
    target.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    target.controllerBuilder = FbDraweeControllerBuilder.getInstance(injector);
  }
}
