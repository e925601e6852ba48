/*
 * Wraps a PerformanceLogger to start, stop and cancel named markers that time photo gallery loads.
 * startTracking opens the gallery marker, and endGalleryLoad stops it together with the with-photo
 * marker. The cancel methods drop only markers that the logger reports as active, while
 * dropFullscreenGalleryMarkers cancels without that check. Swipe timing repeats: endSwipeLoad
 * stops the swipe marker and starts it again. startSwipeLoad calls addFlag rather than
 * startAction. Source-specific marker names come from PhotoPerfConstants.getMarkerName.
 */
package com.facebook.photos.galleryutil;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.performancelogger.PerformanceLoggerMethodAutoProvider;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;

import javax.inject.Inject;

public class PhotoPerfUtil
{
    private final PerformanceLogger performanceLogger;

    /**
     * Gets the logger from PerformanceLoggerMethodAutoProvider, so each getInstance call builds a
     * new wrapper.
     */
    private static PhotoPerfUtil createInstance(InjectorLike injectorLike)
    {
        return new PhotoPerfUtil(PerformanceLoggerMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public PhotoPerfUtil(PerformanceLogger performanceLogger)
    {
        this.performanceLogger = performanceLogger;
    }

    /**
     * Starts the gallery marker that endGalleryLoad stops and cancelGalleryLoad cancels.
     */
    public void startTracking()
    {
        this.performanceLogger.startAction("LoadPhotoGallery");
    }

    public void endGalleryLoad()
    {
        this.performanceLogger.stopAction("LoadPhotoGallery");
        // The with-photo marker is stopped at the same moment as the plain gallery marker.
        this.performanceLogger.stopAction("LoadPhotoGalleryWithPhoto");
    }

    public static PhotoPerfUtil getInstance(InjectorLike injectorLike)
    {
        return createInstance(injectorLike);
    }

    public void startSwipeLoad()
    {
        this.performanceLogger.addFlag("LoadPhotoBySwiping", true);
    }

    public void cancelGalleryLoad()
    {
        cancelMarkerIfActive("LoadPhotoGallery");
    }

    public void cancelFullscreenGalleryLoad(PhotoLoggingConstants.FullscreenGallerySource source)
    {
        cancelMarkerIfActive("LoadPhotoGalleryWithPhoto");
        cancelMarkerIfActive("LoadPhotoGalleryWithPhotoFromActivity");
        cancelMarkerIfActive("LoadPhotoBySwiping");
        // A null source skips only the source-specific marker; the three fixed markers are still
        // checked.
        if (source != null)
            cancelMarkerIfActive(PhotoPerfConstants.getMarkerName(source));
    }

    public void endSwipeLoad()
    {
        // Only an active swipe marker is restarted. Stopping and then starting it closes the
        // current span and opens a new one for the next swipe.
        if (this.performanceLogger.isActive("LoadPhotoBySwiping"))
        {
            this.performanceLogger.stopAction("LoadPhotoBySwiping");
            this.performanceLogger.startAction("LoadPhotoBySwiping");
        }
    }

    public void dropFullscreenGalleryMarkers(PhotoLoggingConstants.FullscreenGallerySource source)
    {
        // These cancels skip the isActive check that cancelMarkerIfActive makes, and the swipe
        // marker is not cancelled here.
        this.performanceLogger.cancelAction("LoadPhotoGallery");
        this.performanceLogger.cancelAction("LoadPhotoGalleryWithPhoto");
        this.performanceLogger.cancelAction("LoadPhotoGalleryWithPhotoFromActivity");
        if (source != null)
            this.performanceLogger.cancelAction(PhotoPerfConstants.getMarkerName(source));
    }

    /**
     * Checking isActive first means cancelling a marker that never started or has already stopped
     * does nothing.
     */
    private void cancelMarkerIfActive(String markerName)
    {
        if (this.performanceLogger.isActive(markerName))
            this.performanceLogger.cancelAction(markerName);
    }

    public void endFullscreenGalleryLoad(PhotoLoggingConstants.FullscreenGallerySource source)
    {
        this.performanceLogger.stopAction("LoadPhotoGalleryWithPhotoFromActivity");
        // The source-specific marker is stopped together with the activity marker.
        this.performanceLogger.stopAction(PhotoPerfConstants.getMarkerName(source));
    }
}
