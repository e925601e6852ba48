package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds the treatment string, or the two flags that ShareToFacebookQuickExperiment parses: sharing
 * a photo to Facebook, and the share option in the gutter menu.
 */
@Immutable
public class ShareToFacebookQuickExperiment$Config {
    public final String treatment;
    public final boolean sharePhotoToFacebook;
    public final boolean showInGutterMenu;

    /**
     * The byte argument is ignored; only the treatment is stored.
     */
    ShareToFacebookQuickExperiment$Config(String treatment, byte unused) {
        this(treatment);
    }

    private ShareToFacebookQuickExperiment$Config(String treatment) {
        this.treatment = treatment;
        this.sharePhotoToFacebook = false;
        this.showInGutterMenu = false;
    }

    /**
     * The byte argument is ignored; the treatment stays null.
     */
    ShareToFacebookQuickExperiment$Config(boolean sharePhotoToFacebook, boolean showInGutterMenu, byte unused) {
        this.treatment = null;
        this.sharePhotoToFacebook = sharePhotoToFacebook;
        this.showInGutterMenu = showInGutterMenu;
    }
}
