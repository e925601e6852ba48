/*
 * Immutable result of fetching suggested group clusters: the disposition, the cluster list and a
 * sequence id. It is made from its builder or rebuilt from a Parcel. writeToParcel and the parcel
 * constructor both use the order disposition, clusters, sequenceId.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.groups.SuggestedGroupCluster;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchSuggestedGroupClustersResult implements Parcelable {
  public final DataFetchDisposition disposition;
  public final ImmutableList<SuggestedGroupCluster> clusters;
  public final long sequenceId;

  public FetchSuggestedGroupClustersResult(FetchSuggestedGroupClustersResultBuilder builder) {
    this.disposition = builder.getDisposition();
    // Takes the builder's list directly, since setClusters already made it immutable; it is null
    // when setClusters was never called, as in empty().
    this.clusters = builder.getClusters();
    this.sequenceId = builder.getSequenceId();
  }

  public static FetchSuggestedGroupClustersResult empty() {
    // Only the disposition is set; sequenceId keeps the builder default of -1.
    return newBuilder().setDisposition(DataFetchDisposition.EMPTY).build();
  }

  public static FetchSuggestedGroupClustersResultBuilder newBuilder() {
    return new FetchSuggestedGroupClustersResultBuilder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The parcel constructor reads in this same order.
    out.writeParcelable(disposition, flags);
    out.writeList(clusters);
    out.writeLong(sequenceId);
  }

  public static final Creator<FetchSuggestedGroupClustersResult> CREATOR =
      new Creator<FetchSuggestedGroupClustersResult>() {
        @Override
        public FetchSuggestedGroupClustersResult createFromParcel(Parcel source) {
          return new FetchSuggestedGroupClustersResult(source);
        }

        @Override
        public FetchSuggestedGroupClustersResult[] newArray(int size) {
          return new FetchSuggestedGroupClustersResult[size];
        }
      };

  private FetchSuggestedGroupClustersResult(Parcel source) {
    // Reads the fields back in the order writeToParcel wrote them, using each type's class loader.
    this.disposition =
        source.readParcelable(DataFetchDisposition.class.getClassLoader());
    this.clusters =
        ImmutableList.<SuggestedGroupCluster>copyOf(
            source.readArrayList(SuggestedGroupCluster.class.getClassLoader()));
    this.sequenceId = source.readLong();
  }
}
