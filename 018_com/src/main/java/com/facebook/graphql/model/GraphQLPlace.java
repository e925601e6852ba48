/*
 * Extends the generated place model with a lazily built catch-all node and a test for whether a
 * profile picture URI exists. Construction and parceling go straight to the generated base class.
 * The cached node is not written to the parcel, so a place read from a parcel builds it again on
 * first use.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = GraphQLPlaceDeserializer.class)
@JsonSerialize(using = GraphQLPlaceSerializer.class)
public class GraphQLPlace extends GeneratedGraphQLPlace {

  /**
   * Filled by the first getCatchallNode call and reused afterwards.
   */
  private GraphQLCatchallNode catchallNodeCache = null;

  public GraphQLPlace() {
    super();
  }

  public GraphQLPlace(Parcel source) {
    super(source);
  }

  protected GraphQLPlace(GraphQLPlace$Builder builder) {
    super(builder);
  }

  public GraphQLCatchallNode getCatchallNode() {
    // Built from this place only once; later calls return the same object.
    if (catchallNodeCache == null) {
      catchallNodeCache = new GraphQLCatchallNode$Builder(this).build();
    }

    return catchallNodeCache;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
  }

  public boolean hasCatchallNode() {
    // True only when a profile picture exists and has a URI; it neither reads nor fills the cache,
    // and getCatchallNode builds a node either way.
    return getProfilePicture() != null && getProfilePicture().getUri() != null;
  }
}
