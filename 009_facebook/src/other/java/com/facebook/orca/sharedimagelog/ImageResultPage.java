/*
 * Holds one page of shared images plus the paging data needed to request the next. The constructor
 * reads cursors and flags from the page info and the total image count from the count field. It
 * converts each photo node into a SharedImage, keeping the nodes' order in an immutable list.
 */
package com.facebook.orca.sharedimagelog;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$PhotoNodeInfoModel;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel;
import com.google.common.collect.ImmutableList;

public class ImageResultPage {
    public final String startCursor;
    public final String endCursor;
    public final boolean hasPreviousPage;
    public final boolean hasNextPage;
    public final int imageCount;
    public final ImmutableList<SharedImage> images;

    ImageResultPage(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel subsequentSharedPhotosModel,
            CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfoFields) {
        startCursor = pageInfoFields.getStartCursor();
        endCursor = pageInfoFields.getEndCursor();
        hasPreviousPage = pageInfoFields.getHasPreviousPage();
        // Next-page fetches pass endCursor, so a page that claims more results but has no end
        // cursor is treated as the last; for example, hasNextPage true with a null cursor gives
        // false.
        hasNextPage = pageInfoFields.getHasNextPage() && endCursor != null;
        imageCount = subsequentSharedPhotosModel.getImageCount().getCount();

        ImmutableList.Builder<SharedImage> sharedImageBuilder = ImmutableList.builder();
        for (SharedImageHistoryQueryModels$PhotoNodeInfoModel photoNodeInfo
                : subsequentSharedPhotosModel.getPhotoResult().getNodes()) {
            sharedImageBuilder.add(SharedImage.fromPhotoNodeInfo(photoNodeInfo));
        }
        images = sharedImageBuilder.build();
    }
}
