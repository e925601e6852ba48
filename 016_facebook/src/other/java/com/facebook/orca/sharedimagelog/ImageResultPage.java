/*
 * Holds one page of shared-image history: the images built from the GraphQL photo nodes, in node
 * order, along with the paging cursors and flags read from the page info.
 */
package com.facebook.orca.sharedimagelog;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$PhotoNodeInfoModel;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel;
import com.google.common.collect.ImmutableList;

class ImageResultPage {
  final ImmutableList<SharedImage> images;
  public final boolean hasNextPage;
  public final boolean hasPreviousPage;
  public final String endCursor;
  public final String startCursor;

  ImageResultPage(final SharedImageHistoryQueryModels$SubsequentSharedPhotosModel subsequentsharedphotosmodel,
		  final CommonGraphQL2Models$DefaultPageInfoFieldsModel pageinfo) {
    startCursor = pageinfo.getStartCursor();
    endCursor = pageinfo.getEndCursor();
    hasPreviousPage = pageinfo.getHasPreviousPage();
    // A next page is reported only when there is an end cursor to continue from; for example, a
    // server flag of true with a null endCursor gives false.
    hasNextPage = pageinfo.getHasNextPage() && endCursor != null;
    final ImmutableList.Builder<SharedImage> builder = ImmutableList.builder();
    // Each photo node becomes exactly one SharedImage, so images matches the nodes in count and
    // order.
    for (final SharedImageHistoryQueryModels$PhotoNodeInfoModel photoNodeInfo :
        subsequentsharedphotosmodel.getPhotos().getNodes()) {
    	SharedImage image = SharedImage.fromPhotoNodeInfo(photoNodeInfo);
		builder.add(image);
    }
    images = builder.build();
  }
}
