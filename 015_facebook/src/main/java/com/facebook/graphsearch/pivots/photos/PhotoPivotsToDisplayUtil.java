/*
 * Picks the first two pivots, in input order, that have at least IMAGES_PER_PIVOT image edges. If
 * fewer than two qualify, it returns an empty list.
 */
package com.facebook.graphsearch.pivots.photos;

import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLInterfaces$PhotoPivot;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class PhotoPivotsToDisplayUtil {

  @Inject
  public PhotoPivotsToDisplayUtil() {
  }

  public ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> filterPivots(
      ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> pivots) {

    ImmutableList.Builder<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> filteredPivots =
        ImmutableList.builder();

    int count = 0;

    for (FetchPhotoPivotsGraphQLInterfaces$PhotoPivot pivot : pivots) {
      if (hasEnoughImages(pivot)) {
        filteredPivots.add(pivot);
        ++count;

        // Stops at the second qualifying pivot. For example, qualifying pivots at positions 0, 2
        // and 3 yield only 0 and 2.
        if (count == 2) {
          return filteredPivots.build();
        }
      }
    }

    // A single qualifying pivot is dropped, because the footer view accepts only zero or two
    // pivots.
    return ImmutableList.of();
  }

  private boolean hasEnoughImages(FetchPhotoPivotsGraphQLInterfaces$PhotoPivot pivot) {
    return pivot.getResults().getEdges().size() >= PhotoPivotsConstants.IMAGES_PER_PIVOT;
  }
}
