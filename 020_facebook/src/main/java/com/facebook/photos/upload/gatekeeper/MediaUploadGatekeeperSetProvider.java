/*
 * Supplies a fixed set of eight gatekeeper names for media upload, shared as one static immutable
 * set.
 */
package com.facebook.photos.upload.gatekeeper;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MediaUploadGatekeeperSetProvider implements GatekeeperSetProvider {
    /**
     * Guava's ImmutableSet.of takes six fixed elements and then a varargs array, which is why the
     * last two names sit in the String array.
     */
    private static final ImmutableSet<String> gatekeepers = ImmutableSet.of("fbandroid_media_upload_cancel_enabled", "fbandroid_photo_upload_quality_sampling", "fbandroid_photo_upload_separate_publish_step", "fbandroid_photo_upload_auto_retry", "fbandroid_photo_upload_cancel_survey", "fbandroid_photo_upload_persist_processed_files", new String[]{"fbandroid_photo_preprocessing_enabled", "fbandroid_photo_preuploading_enabled"});

    private static MediaUploadGatekeeperSetProvider createInstance(InjectorLike injectorLike) {
        return new MediaUploadGatekeeperSetProvider();
    }

    /**
     * Builds a new provider on every call and ignores the injector. All the instances return the
     * same static set.
     */
    public static MediaUploadGatekeeperSetProvider getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public MediaUploadGatekeeperSetProvider() {
    }

    public ImmutableSet<String> getGatekeepers() {
        return gatekeepers;
    }
}
