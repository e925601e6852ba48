/*
 * Receives events from the rows of the snowflake list adapter and turns them into fragment
 * actions. Photo taps and shown photos open the full-screen gallery, like toggles and feedback
 * requests go to the UFI controller, and a long press gives the load trace another chance to stop.
 * Opening a gallery takes one of two paths: the media gallery helper when its experiment is
 * enabled, or else the GalleryLauncher taken from the hosting activity, with navigation logging
 * and dragging turned off.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.app.Activity;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoGalleryFragmentFactory;
import com.facebook.photos.consumptiongallery.Feedback;
import com.facebook.photos.galleryutil.Measuring;
import com.facebook.photos.photogallery.GalleryLauncherHost;

class ConsumptionSnowflakeFragment$ConsumptionSnowflakeListAdapterListener
    implements ConsumptionSnowflakeListAdapter$SnowflakeListAdapterListener {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$ConsumptionSnowflakeListAdapterListener(
      ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPhotoTapped(long objectId) {
    openPhotoGallery(objectId, false);
  }

  @Override
  public void onFeedbackLikeToggled(Feedback feedback, boolean newValue) {
    fragment.ufiController.setFeedbackLiked(
        feedback, newValue, fragment.getStoryJson(), fragment.getAnalyticsTag());
  }

  @Override
  public void onFeedbackViewRequested(Feedback feedback, View anchor) {
    Measuring.measureViewRect(((Activity) fragment.getContext()).getWindow(), anchor);
    // Unlike the header bar, a photo's flyout event carries the photo's object id and passes false
    // for the sponsored flag and null for tracking.
    fragment.analyticsLogger.reportEvent(fragment.ufiAnalyticsEventBuilder.buildFlyoutEvent(
        false,
        Long.toString(feedback.getObjectId()),
        feedback.getFeedbackId(),
        feedback.getFeedbackKey(),
        null,
        fragment.getAnalyticsTag()));
    fragment.ufiController.showFlyoutForId(feedback.getObjectId(), fragment.getAnalyticsTag());
  }

  @Override
  public void onPhotoShown(long objectId) {
    // A shown photo opens the gallery with artificial scrolling on, while a tap opens it with
    // scrolling off.
    openPhotoGallery(objectId, true);
  }

  @Override
  public void onPhotoDismissed(long objectId) { }

  @Override
  public void onPhotoLongPressed(long objectId) {
    // endLoadTraceIfReady() stops the trace only once the gallery is visible and the current row's
    // image has loaded.
    fragment.endLoadTraceIfReady();
  }

  private void openPhotoGallery(long objectId, final boolean artificiallyScroll) {
    // Built the same way for both paths from the activity window and the list; the cast requires
    // the fragment's context to be an Activity.
    final SnowflakePhotoViewController snowflakePhotoViewController =
        new SnowflakePhotoViewController(((Activity) fragment.getContext()).getWindow(),
            fragment.listView);
    // Experiment path: the photo id is passed as a string and the method returns early, so no
    // navigation logging, no drag disabling and no launcher setup happen.
    if (fragment.mediaGalleryHelper.isExperimentEnabled()) {
      fragment.mediaGalleryHelper.openGallery(
          fragment.getContext(),
          fragment.photoSource,
          snowflakePhotoViewController,
          fragment.listView,
          fragment.storyAttachment,
          fragment.story,
          String.valueOf(objectId),
          fragment.fullscreenGallerySource,
          artificiallyScroll);
      return;
    }
    fragment.navigationLogger.setTapPoint("tap_photo");
    fragment.navigationLogger.enterModule(AnalyticsTag.MODULE_PHOTO_GALLERY, true);
    // Dragging stays off while the gallery is open; the launch listener turns it back on when the
    // gallery is dismissed or collapses.
    fragment.dismissibleLayout.setDraggingEnabled(false);
    ConsumptionPhotoGalleryFragmentFactory factory =
        new ConsumptionPhotoGalleryFragmentFactory(
            fragment.getContext(),
            fragment.photoSource,
            fragment.uxAdapter,
            fragment.menuDelegate);
    // The hosting context must implement GalleryLauncherHost. The launcher is stored on the
    // fragment so that onDismissed(), getCurrentPhotoIndex() and handleBackPressed() can reach it.
    fragment.galleryLauncher = ((GalleryLauncherHost) fragment.getContext()).getGalleryLauncher();
    fragment.galleryLauncher.setup(
        null,
        snowflakePhotoViewController,
        fragment.photoSource,
        factory);
    // The listener is kept on the fragment as well as registered, and it unregisters itself when
    // the gallery closes.
    fragment.galleryLaunchListener =
        new ConsumptionSnowflakeFragment$ConsumptionSnowflakeListAdapterListener$1(
            this, artificiallyScroll);
    fragment.galleryLauncher.setLaunchEventListener(fragment.galleryLaunchListener);
    // When there is an attachment, the parent story's cache id is passed along with the photo;
    // otherwise null is passed.
    fragment.galleryLauncher.launch(
        objectId,
        fragment.storyAttachment != null ?
            fragment.storyAttachment.getParentStory().getCacheId() :
            null,
        PhotoLoggingConstants.FullscreenGallerySource.SNOWFLAKE);
  }
}
