/*
 * Mutable builder for FetchSuggestedGroupClustersResult, obtained through that class's
 * newBuilder(). Setters chain, and build() passes the builder to the result constructor.
 */
package com.facebook.orca.service.model;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.groups.SuggestedGroupCluster;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class FetchSuggestedGroupClustersResultBuilder {
  private DataFetchDisposition disposition;
  private ImmutableList<SuggestedGroupCluster> clusters;
  /**
   * Stays -1 when no sequence id is given.
   */
  private long sequenceId = -1;

  /* package */ FetchSuggestedGroupClustersResultBuilder() {}

  public DataFetchDisposition getDisposition() {
    return disposition;
  }

  public FetchSuggestedGroupClustersResultBuilder setDisposition(DataFetchDisposition disposition) {
    this.disposition = disposition;
    return this;
  }

  public long getSequenceId() {
    return sequenceId;
  }

  public FetchSuggestedGroupClustersResultBuilder setSequenceId(long sequenceId) {
    this.sequenceId = sequenceId;
    return this;
  }

  public ImmutableList<SuggestedGroupCluster> getClusters() {
    return clusters;
  }

  public FetchSuggestedGroupClustersResultBuilder setClusters(
      List<SuggestedGroupCluster> clusters) {
    // Copies into an immutable list so later changes to the caller's list do not reach the result;
    // a null list or a null element throws.
    this.clusters = ImmutableList.copyOf(clusters);
    return this;
  }

  public FetchSuggestedGroupClustersResult build() {
    return new FetchSuggestedGroupClustersResult(this);
  }
}
