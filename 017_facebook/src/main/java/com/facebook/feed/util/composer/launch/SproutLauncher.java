/*
 * Builds and shows the sprout dialog of composer entry points. show() makes a new session id and
 * asks the composer QE whether to use the list sprout or the unified one. Either way, the status
 * fab and the small fabs are assembled from one ordering in fabOrders, picked by QE index, with
 * location left out if hidden. Each FabSpec holds a SproutLauncher$N runnable that reads
 * composerLauncher, sessionId and activity off this launcher when tapped, so those fields are
 * state shared with the runnables. hideLocation() only affects fabs built by a later show().
 */
package com.facebook.feed.util.composer.launch;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.FragmentManager;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.feed.util.composer.abtest.AutoQESpecForFeedUtilComposerAbtestModule;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Encapsulates logic for launching one of various composers based on computed logic.
 *
 * It conditionally composes a sprout, configured by the correct QE parameters.
 * Handles the launching of the composer.
 */
public class SproutLauncher {

  /**
   * Holds all 15 non-empty orderings of the three small fabs: six orders of all three (0 to 5),
   * six ordered pairs (6 to 11) and three singles (12 to 14). The QE order index selects one
   * entry, and index 0 is the fallback for an out-of-range value.
   */
  private static final ImmutableList<ImmutableList<SproutLauncher$SmallFab>> fabOrders =
      ImmutableList.of(
          ImmutableList.of(
              SproutLauncher$SmallFab.LOCATION,
              SproutLauncher$SmallFab.GALLERY,
              SproutLauncher$SmallFab.CAMERA),
          ImmutableList.of(
              SproutLauncher$SmallFab.LOCATION,
              SproutLauncher$SmallFab.CAMERA,
              SproutLauncher$SmallFab.GALLERY),
          ImmutableList.of(
              SproutLauncher$SmallFab.GALLERY,
              SproutLauncher$SmallFab.LOCATION,
              SproutLauncher$SmallFab.CAMERA),
          ImmutableList.of(
              SproutLauncher$SmallFab.GALLERY,
              SproutLauncher$SmallFab.CAMERA,
              SproutLauncher$SmallFab.LOCATION),
          ImmutableList.of(
              SproutLauncher$SmallFab.CAMERA,
              SproutLauncher$SmallFab.LOCATION,
              SproutLauncher$SmallFab.GALLERY),
          ImmutableList.of(
              SproutLauncher$SmallFab.CAMERA,
              SproutLauncher$SmallFab.GALLERY,
              SproutLauncher$SmallFab.LOCATION),
          ImmutableList.of(SproutLauncher$SmallFab.LOCATION, SproutLauncher$SmallFab.GALLERY),
          ImmutableList.of(SproutLauncher$SmallFab.GALLERY, SproutLauncher$SmallFab.LOCATION),
          ImmutableList.of(SproutLauncher$SmallFab.LOCATION, SproutLauncher$SmallFab.CAMERA),
          ImmutableList.of(SproutLauncher$SmallFab.CAMERA, SproutLauncher$SmallFab.LOCATION),
          ImmutableList.of(SproutLauncher$SmallFab.GALLERY, SproutLauncher$SmallFab.CAMERA),
          ImmutableList.of(SproutLauncher$SmallFab.CAMERA, SproutLauncher$SmallFab.GALLERY),
          ImmutableList.of(SproutLauncher$SmallFab.LOCATION),
          ImmutableList.of(SproutLauncher$SmallFab.GALLERY),
          ImmutableList.of(SproutLauncher$SmallFab.CAMERA));

  /**
   * Package-visible so the SproutLauncher$N runnables can call through them when a fab is tapped.
   */
  final FeedComposerLauncher composerLauncher;
  final Activity activity;

  /**
   * Null until the first show(), which replaces it on each call. Runnables read it at tap time, so
   * they always see the newest id.
   */
  String sessionId;

  private final Resources resources;
  private final SproutAnalyticsLogger$SproutSource source;
  private final FragmentManager fragmentManager;
  private final Lazy<FbErrorReporter> errorReporter;
  private final AutoQESpecForFeedUtilComposerAbtestModule qeSpecs;

  /**
   * Set only by hideLocation() and never reset. While true, both build methods skip LOCATION.
   */
  private boolean locationHidden;

  /**
   * The assisted parameters come from the caller via SproutLauncherProvider.create. The QE spec,
   * error reporter and Resources are injected.
   */
  @Inject
  public SproutLauncher(
      AutoQESpecForFeedUtilComposerAbtestModule qeSpecs,
      Lazy<FbErrorReporter> errorReporter,
      Resources resources,
      @Assisted SproutAnalyticsLogger$SproutSource source,
      @Assisted FeedComposerLauncher composerLauncher,
      @Assisted FragmentManager fragmentManager,
      @Assisted Activity activity) {

    this.qeSpecs = qeSpecs;
    this.errorReporter = errorReporter;
    this.resources = resources;
    this.source = source;
    this.composerLauncher = composerLauncher;
    this.fragmentManager = fragmentManager;
    this.activity = activity;
  }

  /*
   * Don't offer location as an option.
   */
  public final SproutLauncher hideLocation() {
    locationHidden = true;
    return this;
  }

  public final void show() {
    // A new id per show() ties the fragment's analytics and every fab action of this sprout to one
    // session.
    sessionId = SafeUUIDGenerator.generateUuid().toString();
    FragmentManager fm = fragmentManager;

    // The QE is read on every show(), so two calls may pick different layouts.
    if (qeSpecs.getComposerQe().useListSprout()) {
      ListSproutFragment listSproutFragment = ListSproutFragment.newInstance(
          source,
          sessionId,
          buildListFabs());
      listSproutFragment.show(fm, null);
    } else {
      UnifiedPublisherSproutFragment unifiedPublisherSproutFragment =
          UnifiedPublisherSproutFragment.newInstance(
              source,
              sessionId,
              statusFab(),
              buildSmallFabs());
      unifiedPublisherSproutFragment.show(fm, null);
    }
  }

  /**
   * Walks the chosen ordering and keeps each fab except LOCATION while it is hidden. Example:
   * index 4 is CAMERA, LOCATION, GALLERY, and with location hidden the result is camera then
   * gallery. The list can be empty: index 12 holds only LOCATION, so hiding it leaves nothing.
   */
  private ImmutableList<FabSpec> buildSmallFabs() {
    ImmutableList.Builder<FabSpec> smallFabs = ImmutableList.builder();

    for (SproutLauncher$SmallFab smallFab : fabOrders.get(getOrderIndex())) {
      if (smallFab != SproutLauncher$SmallFab.LOCATION || !locationHidden) {
        smallFabs.add(smallFab.getSpec(this));
      }
    }

    return smallFabs.build();
  }

  /**
   * Puts status first, then the small fabs in reverse of the chosen ordering, with the same
   * location filter. Example: index 0 (LOCATION, GALLERY, CAMERA) gives status, camera, gallery,
   * location, or status, camera, gallery with location hidden.
   */
  private ImmutableList<FabSpec> buildListFabs() {
    ImmutableList.Builder<FabSpec> fabs = ImmutableList.builder();
    fabs.add(statusFab());
    for (SproutLauncher$SmallFab smallFab : fabOrders.get(getOrderIndex()).reverse()) {
      if (smallFab != SproutLauncher$SmallFab.LOCATION || !locationHidden) {
        fabs.add(smallFab.getSpec(this));
      }
    }
    return fabs.build();
  }

  /**
   * Reads the QE index on each call. Any value below 0 or at least fabOrders.size() (15) is
   * soft-reported and replaced by 0, so a bad QE value still yields a sprout. Example: 15 or -1
   * become 0, giving LOCATION, GALLERY, CAMERA.
   */
  private int getOrderIndex() {
    int index = qeSpecs.getComposerQe().getFabOrderIndex();

    if (index < 0 || index >= fabOrders.size()) {
      errorReporter.get().softReport(
          "composer_sprout_order_index_out_of_range",
          "Unrecognized order index " + index);
      index = 0;
    }

    return index;
  }

  /**
   * Builds the primary entry. The QE's statusLabel receives the default status string and returns
   * the text shown.
   */
  private FabSpec statusFab() {
    return new FabSpec(
        resources.getColor(R.color.fbui_facebook_blue),
        R.drawable.fbui_edit_l,
        qeSpecs.getComposerQe().statusLabel(resources.getString(R.string.sprout_status_label)),
        "status",
        statusAction());
  }

  private Runnable statusAction() {
    return new SproutLauncher$1(this);
  }

  /**
   * Uses the newer camera action only on API level 18 (JELLY_BEAN_MR2) or later when the QE also
   * enables the camera intent; otherwise it uses the legacy one. The SDK test runs first, so older
   * devices never query the QE flag.
   */
  final FabSpec cameraFab() {
    Runnable action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && qeSpecs.getComposerQe().isCameraIntentEnabled()
        ? cameraActionNewer()
        : cameraActionLegacy();
    return new FabSpec(
        resources.getColor(R.color.publisher_sprout_camera_fill_color),
        R.drawable.fbui_camera_l,
        qeSpecs.getComposerQe().cameraLabel(resources.getString(R.string.sprout_camera_label)),
        "camera",
        action);
  }

  private Runnable cameraActionNewer() {
    return new SproutLauncher$2(this);
  }

  private Runnable cameraActionLegacy() {
    return new SproutLauncher$3(this);
  }

  /**
   * The gallery fab's action opens the media picker composer.
   */
  final FabSpec galleryFab() {
    return new FabSpec(
        resources.getColor(R.color.fbui_green),
        R.drawable.fbui_photo_l,
        qeSpecs.getComposerQe().galleryLabel(resources.getString(R.string.sprout_gallery_label)),
        "gallery",
        galleryAction());
  }

  private Runnable galleryAction() {
    return new SproutLauncher$4(this);
  }

  /**
   * The location fab's action opens the checkin composer.
   */
  final FabSpec locationFab() {
    return new FabSpec(
        resources.getColor(R.color.fbui_red),
        R.drawable.fbui_location_l,
        qeSpecs.getComposerQe().locationLabel(resources.getString(R.string.sprout_location_label)),
        "location",
        locationAction());
  }

  private Runnable locationAction() {
    return new SproutLauncher$5(this);
  }
}
