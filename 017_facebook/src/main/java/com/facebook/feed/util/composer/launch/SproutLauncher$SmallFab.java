/*
 * Lists the three optional small fabs. Each constant builds its FabSpec by calling the matching
 * factory on the given SproutLauncher, so every getSpec call returns a new spec.
 */
package com.facebook.feed.util.composer.launch;

enum SproutLauncher$SmallFab {
    CAMERA {
        @Override
        final FabSpec getSpec(SproutLauncher launcher) {
            return launcher.cameraFab();
        }
    },
    GALLERY {
        @Override
        final FabSpec getSpec(SproutLauncher launcher) {
            return launcher.galleryFab();
        }
    },
    LOCATION {
        @Override
        final FabSpec getSpec(SproutLauncher launcher) {
            return launcher.locationFab();
        }
    };

    abstract FabSpec getSpec(SproutLauncher sproutLauncher);
}
