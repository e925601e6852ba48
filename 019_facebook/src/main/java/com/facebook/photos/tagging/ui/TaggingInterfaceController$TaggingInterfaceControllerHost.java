/*
 * Gives the tagging controller the photo view it zooms and highlights.
 */
package com.facebook.photos.tagging.ui;

public interface TaggingInterfaceController$TaggingInterfaceControllerHost {
    TaggablePhotoView getPhotoView();
}
