/*
 * Adds an "image_external_cache_enabled" parameter to a device-info event, telling whether the
 * disk storage behind the image cache is external. The value is the text "true" or "false".
 */
package com.facebook.ui.images.cache;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.periodicreporters.DeviceInfoPeriodicReporterAdditionalInfo;
import com.facebook.ui.media.cache.DiskStorageSupplier;

import java.io.IOException;

public class ExternalImageCacheEnabledPeriodicReporter implements
        DeviceInfoPeriodicReporterAdditionalInfo {

    private final DiskStorageSupplier diskStorageSupplier;
    
    public ExternalImageCacheEnabledPeriodicReporter(DiskStorageSupplier diskStorageSupplier) {
        this.diskStorageSupplier = diskStorageSupplier;
    }

    @Override
    public void addAdditionalInfo(HoneyClientEvent event) {
        // Starts false so that an IOException from the storage lookup is reported as "false"
        // rather than aborting the event.
        boolean externalCacheEnabled = false;
        try {
            externalCacheEnabled = diskStorageSupplier.getDiskStorage().isExternal();
        } catch (IOException e) {
            // Reported as not enabled when the storage can't be determined.
        }
        // Concatenating with an empty string turns the boolean into the text "true" or "false".
        event.addParameter("image_external_cache_enabled", "" + externalCacheEnabled);
    }
    
}
