/*
 * Provides geometry helpers for face boxes as one application-wide instance. getRect turns a box's
 * center and size into a rectangle. sortByPosition copies a collection and orders it by that
 * rectangle's left edge, then its top edge. getInstance creates the instance lazily under the
 * class lock, inside the singleton scope, using the application injector.
 */
package com.facebook.photos.mediagallery.tagging;

import android.graphics.RectF;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$FaceBoxInfo;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FaceBoxInfoUtils {
    /**
     * Stays null until getInstance is called with a non-null injector.
     */
    private static FaceBoxInfoUtils instance;

    private static FaceBoxInfoUtils createInstance(InjectorLike injector) {
        return new FaceBoxInfoUtils();
    }

    @Inject
    public FaceBoxInfoUtils() {
    }

    /**
     * Builds the face box rectangle from its center position and size.
     */
    public RectF getRect(PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceBoxInfo) {
        // A missing box, center or size throws NullPointerException here instead of failing inside
        // the arithmetic.
        Preconditions.checkNotNull(faceBoxInfo);
        Preconditions.checkNotNull(faceBoxInfo.getFaceboxCenter());
        Preconditions.checkNotNull(faceBoxInfo.getFaceboxSize());
        // Half the size is subtracted from and added to the center on each axis, in the input's
        // own units. Center (0.5, 0.4) with size (0.2, 0.1) gives left 0.4, top 0.35, right 0.6
        // and bottom 0.45.
        return new RectF((float) ((faceBoxInfo.getFaceboxCenter().getX()) - ((faceBoxInfo.getFaceboxSize().getX()) / 2.0d)), (float) ((faceBoxInfo.getFaceboxCenter().getY()) - ((faceBoxInfo.getFaceboxSize().getY()) / 2.0d)), (float) ((faceBoxInfo.getFaceboxCenter().getX()) + ((faceBoxInfo.getFaceboxSize().getX()) / 2.0d)), (float) ((faceBoxInfo.getFaceboxCenter().getY()) + ((faceBoxInfo.getFaceboxSize().getY()) / 2.0d)));
    }

    public static FaceBoxInfoUtils getInstance(@Nullable InjectorLike injector) {
        synchronized (FaceBoxInfoUtils.class) {
            // With a null injector, this returns whatever instance already exists, possibly null.
            if (instance == null && injector != null) {
                ScopeSet $ul_scopeSet = ScopeSet.get();
                byte $ul_enterScope = $ul_scopeSet.enterSingletonScope();
                try {
                    SingletonScope $ul_singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack $ul_injectorThreadStack = $ul_singletonScope.enterScope();
                    try {
                        // The application injector is used so that the instance does not depend on
                        // the caller's scope.
                        instance = createInstance(injector.getApplicationInjector());
                    } finally {
                        $ul_singletonScope.exitScope($ul_injectorThreadStack);
                    }
                } finally {
                    $ul_scopeSet.exitScope($ul_enterScope);
                }
            }
        }
        return instance;
    }

    public List<PhotosMetadataGraphQLInterfaces$FaceBoxInfo> sortByPosition(Collection<PhotosMetadataGraphQLInterfaces$FaceBoxInfo> faceBoxInfos) {
        Preconditions.checkNotNull(faceBoxInfos);
        // Sorting a copy leaves the input collection unchanged. Collections.sort is stable, so
        // boxes at the same position keep their iteration order.
        List<PhotosMetadataGraphQLInterfaces$FaceBoxInfo> sortedFaceBoxInfos = Lists.newArrayList(faceBoxInfos);
        Collections.sort(sortedFaceBoxInfos, new FaceBoxInfoUtils$1(this));
        return sortedFaceBoxInfos;
    }
}
