package com.facebook.photos.mediagallery.tagging;

import android.graphics.RectF;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$FaceBoxInfo;

import java.util.Comparator;

class FaceBoxInfoUtils$1 implements Comparator {
    final FaceBoxInfoUtils utils;

    FaceBoxInfoUtils$1(FaceBoxInfoUtils faceBoxInfoUtils) {
        this.utils = faceBoxInfoUtils;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByPosition((PhotosMetadataGraphQLInterfaces$FaceBoxInfo) o1, (PhotosMetadataGraphQLInterfaces$FaceBoxInfo) o2);
    }

    /**
     * Orders boxes left to right by left edge, and breaks ties by top edge. Float.compare keeps
     * the ordering consistent for NaN and -0.0.
     */
    public int compareByPosition(PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceBoxInfo1, PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceBoxInfo2) {
        RectF r1RectF = this.utils.getRect(faceBoxInfo1);
        RectF r2RectF = this.utils.getRect(faceBoxInfo2);
        int compareX = Float.compare(r1RectF.left, r2RectF.left);
        return compareX == 0 ? Float.compare(r1RectF.top, r2RectF.top) : compareX;
    }
}
