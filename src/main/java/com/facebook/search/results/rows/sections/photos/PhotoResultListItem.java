package com.facebook.search.results.rows.sections.photos;

import com.facebook.graphql.model.GraphQLNode;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * One row of the photo results grid: its photo nodes, how each is drawn, and where each sits in
 * the grid. The three lists run in step, one entry per photo.
 */
@Immutable
public class PhotoResultListItem {
  private final ImmutableList<GraphQLNode> nodes;
  private final ImmutableList<PhotoSpec> photoSpecs;
  private final ImmutableList<PhotoPosition> photoPositions;

  public PhotoResultListItem(
      ImmutableList<GraphQLNode> nodes,
      ImmutableList<PhotoSpec> photoSpecs,
      ImmutableList<PhotoPosition> photoPositions) {
    this.nodes = nodes;
    this.photoSpecs = photoSpecs;
    this.photoPositions = photoPositions;
  }

  public final ImmutableList<GraphQLNode> getNodes() {
    return nodes;
  }

  public final ImmutableList<PhotoSpec> getPhotoSpecs() {
    return photoSpecs;
  }

  public final ImmutableList<PhotoPosition> getPhotoPositions() {
    return photoPositions;
  }
}
