/*
 * Supplies an injected string naming the upload resize scheme, built from the injected image
 * resizing mode; get and getResizeScheme return the same value.
 */
package com.facebook.photos.upload.module;

import com.facebook.bitmaps.ImageResizingMode;
import com.facebook.inject.AbstractProvider;

import javax.inject.Inject;

public class PhotoUploadResizeSchemeProvider extends AbstractProvider<String> {
    private final ImageResizingMode resizingMode;

    @Override
    public String get() {
        return getResizeScheme();
    }

    @Inject
    public PhotoUploadResizeSchemeProvider(ImageResizingMode imageResizingMode) {
        this.resizingMode = imageResizingMode;
    }

    public String getResizeScheme() {
        // The mode's toString text gets "_exact" appended, so text "M" gives "M_exact".
        return this.resizingMode.toString() + "_exact";
    }
}
