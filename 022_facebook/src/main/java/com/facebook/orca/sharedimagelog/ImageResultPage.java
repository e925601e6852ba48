/*
 * Flattens one page of a shared-photo GraphQL result into immutable fields. The page info supplies
 * the paging cursors and flags, and the photos model supplies the total image count. Each photo
 * node becomes a SharedImage, kept in the order the server returned.
 */
package com.facebook.orca.sharedimagelog;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$PhotoNodeInfoModel;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel;
import com.google.common.collect.ImmutableList;

public class ImageResultPage {
  public final boolean hasNextPage;
  public final String endCursor;
  public final boolean hasPreviousPage;
  public final String startCursor;
  public final ImmutableList<SharedImage> images;
  public final int totalCount;

  ImageResultPage(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel photosModel,
                  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo) {
    this.startCursor = pageInfo.getStartCursor();
    this.endCursor = pageInfo.getEndCursor();
    this.hasPreviousPage = pageInfo.getHasPreviousPage();
    // A next page is reported only when there is an end cursor to request it with. A true server
    // flag with a null cursor gives false, so ImageGridAdapter never pages with a null cursor.
    this.hasNextPage = pageInfo.getHasNextPage() && endCursor != null;
    // totalCount is the server's count of all images, not the size of this page's list.
    this.totalCount = photosModel.getImageCount().getCount();

    ImmutableList.Builder<SharedImage> imagesBuilder = ImmutableList.builder();
    ImmutableList<SharedImageHistoryQueryModels$PhotoNodeInfoModel> photoResults =
        photosModel.getPhotoResult().getNodes();
    for (SharedImageHistoryQueryModels$PhotoNodeInfoModel photoNodeResult : photoResults) {
      SharedImage sharedImage = SharedImage.fromPhotoNode(photoNodeResult);
      imagesBuilder.add(sharedImage);
    }

    this.images = imagesBuilder.build();
  }
}
