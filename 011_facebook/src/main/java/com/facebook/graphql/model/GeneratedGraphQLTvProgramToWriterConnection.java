/*
 * Base model for the list of writer relationship roles linked to a TV program. Its only field is
 * written to and read from a Parcel as one list, using the separate creator class.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLTvProgramToWriterConnection implements Parcelable {

  public static final Parcelable.Creator<GraphQLTvProgramToWriterConnection> CREATOR =
      new GeneratedGraphQLTvProgramToWriterConnection$1();
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLTvProgramWriterRelationshipPageRole> nodes;


  public GeneratedGraphQLTvProgramToWriterConnection() {
    this.nodes = null;
  }

  protected GeneratedGraphQLTvProgramToWriterConnection(final Parcel parcel) {
    // Uses the writer relationship role's class loader so each element can be recreated through
    // that role's own creator before ImmutableListHelper converts the list.
    nodes = ImmutableListHelper.
        <GraphQLTvProgramWriterRelationshipPageRole>toImmutableList(parcel.readArrayList(GraphQLTvProgramWriterRelationshipPageRole.class.getClassLoader()));
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeList(nodes);
  }


}
