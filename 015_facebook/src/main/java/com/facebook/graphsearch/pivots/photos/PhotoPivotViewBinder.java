/*
 * Fills a pivot card from one photo pivot: one image spec per result edge, in edge order, plus the
 * pivot's query title text. The binder keeps no state, so one instance can bind any number of
 * cards.
 */
package com.facebook.graphsearch.pivots.photos;

import android.net.Uri;

import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLInterfaces$PhotoPivot;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges;
import com.facebook.uicontrib.pivotcard.PhotoPivotImageSpec;
import com.facebook.uicontrib.pivotcard.PivotCardView;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import javax.inject.Inject;

public class PhotoPivotViewBinder {

  @Inject
  public PhotoPivotViewBinder() {
  }

  public void bind(PivotCardView pivotCard, FetchPhotoPivotsGraphQLInterfaces$PhotoPivot pivot) {
    pivotCard.setImageSpecs(buildImageSpecs(pivot));
    pivotCard.setText(pivot.getQueryTitle().getText());
  }

  private ArrayList<PhotoPivotImageSpec> buildImageSpecs(
      FetchPhotoPivotsGraphQLInterfaces$PhotoPivot pivot) {
    // Produces one spec per edge with no cap, so a pivot with seven edges yields seven specs.
    ArrayList<PhotoPivotImageSpec> imageSpecs = Lists.newArrayList();

    for (FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results$Edges edge :
        pivot.getResults().getEdges()) {
      // Each spec carries the image's parsed URI, width and height as the query returned them. The
      // requested height is set in PhotoPivotsLoader.
      imageSpecs.add(PhotoPivotImageSpec.create(
          Uri.parse(edge.getNode().getImage().getUri()),
          Integer.valueOf(edge.getNode().getImage().getWidth()),
          Integer.valueOf(edge.getNode().getImage().getHeight())));
    }
    return imageSpecs;
  }
}
