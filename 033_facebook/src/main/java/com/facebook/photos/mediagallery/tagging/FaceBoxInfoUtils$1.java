/*
 * Orders face boxes left to right by the left edge of the rectangle from FaceBoxInfoUtils.getRect,
 * breaking ties by the top edge. FaceBoxInfoUtils.sortByPosition uses it.
 */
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

    public int compareByPosition(PhotosMetadataGraphQLInterfaces$FaceBoxInfo first, PhotosMetadataGraphQLInterfaces$FaceBoxInfo second) {
        RectF firstRect = this.utils.getRect(first);
        RectF secondRect = this.utils.getRect(second);
        int compareX = Float.compare(firstRect.left, secondRect.left);
        // For example, two boxes with left 0.2 and tops 0.5 and 0.1 compare by top, so the second
        // sorts first.
        return compareX == 0 ? Float.compare(firstRect.top, secondRect.top) : compareX;
    }
}
