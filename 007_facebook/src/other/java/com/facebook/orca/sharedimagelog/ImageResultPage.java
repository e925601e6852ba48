/*
 * Immutable snapshot of one page of shared photos built from a GraphQL photo list and its page
 * info: cursors and paging flags are copied, the total count read, and each photo node converted
 * with SharedImage.create.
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
  public final int totalCount;
  public final ImmutableList<SharedImage> sharedImages;

  ImageResultPage(
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel photoList,
    CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo,
    boolean useScreenSizedImages
  ) {
    this.startCursor = pageInfo.getStartCursor();
    this.endCursor = pageInfo.getEndCursor();
    this.hasPreviousPage = pageInfo.getHasPreviousPage();
    // A next page is claimed only when an end cursor exists, since the adapter fetches from that
    // cursor; a true flag with a null cursor becomes false.
    this.hasNextPage = pageInfo.getHasNextPage() && this.endCursor != null;
    this.totalCount = photoList.getCountInfo().getCount();

    ImmutableList.Builder<SharedImage> builder = ImmutableList.builder();

    // Node order is kept, and useScreenSizedImages is passed to every conversion.
    for (SharedImageHistoryQueryModels$PhotoNodeInfoModel imageNode : photoList.getPhotos().getNodes()) {
      builder.add(SharedImage.create(imageNode, useScreenSizedImages));
    }

    this.sharedImages = builder.build();
  }
}
