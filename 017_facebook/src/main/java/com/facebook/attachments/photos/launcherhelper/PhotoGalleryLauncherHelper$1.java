/*
 * Supplies the gallery's opening animation with the drawing rule and image fetch params captured
 * at construction. The helper reference is stored but not read here.
 */
package com.facebook.attachments.photos.launcherhelper;

import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParams;
import com.facebook.photos.mediagallery.launcher.animation.DrawingRule;
import com.facebook.ui.images.fetch.FetchImageParams;

class PhotoGalleryLauncherHelper$1 implements AnimationParamProvider {
    final DrawingRule drawingRule;
    final FetchImageParams fetchImageParams;
    final PhotoGalleryLauncherHelper helper;

    @Override
    public final AnimationParams getAnimationParams(String uri) {
        // The uri argument is ignored. Without a drawing rule this returns null rather than params
        // built around a null rule.
        return drawingRule == null? null : new AnimationParams(
            drawingRule,
            fetchImageParams);
    }

    PhotoGalleryLauncherHelper$1(PhotoGalleryLauncherHelper photogallerylauncherhelper, DrawingRule drawingrule, FetchImageParams fetchimageparams)
    {
        helper = photogallerylauncherhelper;
        drawingRule = drawingrule;
        fetchImageParams = fetchimageparams;
    }
}
