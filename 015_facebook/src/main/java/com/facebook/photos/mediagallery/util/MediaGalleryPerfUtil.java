/*
 * Times how long the media gallery takes to open, using performance-logger markers.
 * startGalleryLoad starts two markers from a given start time and remembers the source.
 * onGalleryLoaded stops the gallery marker. onPhotoLoaded stops the photo markers, including one
 * named after the remembered source. cancelMarkers cancels all of them. Stop calls act only on
 * markers that are active, so a repeated stop does nothing.
 */
package com.facebook.photos.mediagallery.util;

import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.ContextScoped;
import com.facebook.performancelogger.MarkerConfig;
import com.facebook.performancelogger.PerformanceLogger;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class MediaGalleryPerfUtil
{
  private final PerformanceLogger performanceLogger;

  /**
   * Set only by startGalleryLoad and never cleared, so later stop and cancel calls use the last
   * source given.
   */
  @Nullable
  private PhotoLoggingConstants.FullscreenGallerySource gallerySource;

  @Inject
  public MediaGalleryPerfUtil(PerformanceLogger performanceLogger)
  {
    this.performanceLogger = performanceLogger;
  }

  /**
   * Checks first, so a marker that was never started, or was already stopped, is left alone.
   */
  private void stopMarkerIfRunning(String markerName)
  {
    if (this.performanceLogger.isMarkerActive(new MarkerConfig(markerName)))
      this.performanceLogger.stopMarker(new MarkerConfig(markerName));
  }

  private String getSourceMarkerName(PhotoLoggingConstants.FullscreenGallerySource source)
  {
    // A null source falls back to UNKNOWN; both null and UNKNOWN give
    // "LoadPhotoGalleryWithPhotoFromSource_UNKNOWN-MediaGallery".
    return StringLocaleUtil.format("LoadPhotoGalleryWithPhotoFromSource_%s-MediaGallery", new Object[] { source != null ? source.name() : PhotoLoggingConstants.FullscreenGallerySource.UNKNOWN.name() });
  }

  public void startGalleryLoad(PhotoLoggingConstants.FullscreenGallerySource source, long startTime)
  {
    this.gallerySource = source;
    // Both markers use the same startTime, so gallery and photo timings are measured from the same
    // moment.
    this.performanceLogger.startMarker(new MarkerConfig("LoadPhotoGallery-MediaGallery").setStartTime(startTime));
    this.performanceLogger.startMarker(new MarkerConfig("LoadPhotoGalleryWithPhoto-MediaGallery").setStartTime(startTime));
  }

  public void onGalleryLoaded()
  {
    stopMarkerIfRunning("LoadPhotoGallery-MediaGallery");
  }

  public void onPhotoLoaded()
  {
    stopMarkerIfRunning("LoadPhotoGalleryWithPhoto-MediaGallery");
    // Neither this marker nor the source marker is started in this class; the active check stops
    // them only if they are running.
    stopMarkerIfRunning("LoadPhotoGalleryWithPhotoFromActivity-MediaGallery");
    if (this.gallerySource != null)
      stopMarkerIfRunning(getSourceMarkerName(this.gallerySource));
  }

  public void cancelMarkers()
  {
    // Cancels without checking whether the marker is active, unlike the stop path.
    this.performanceLogger.cancelMarker(new MarkerConfig("LoadPhotoGallery-MediaGallery"));
    this.performanceLogger.cancelMarker(new MarkerConfig("LoadPhotoGalleryWithPhoto-MediaGallery"));
    this.performanceLogger.cancelMarker(new MarkerConfig("LoadPhotoGalleryWithPhotoFromActivity-MediaGallery"));
    if (this.gallerySource != null)
      this.performanceLogger.cancelMarker(new MarkerConfig(getSourceMarkerName(this.gallerySource)));
  }
}
