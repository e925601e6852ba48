/*
 * Base model for a friends-nearby feed unit item, holding hideableToken, a text context, a user
 * profile and a tracking string. The four fields move through JSON via the Jackson annotations and
 * the deserializer's field map, through a four-slot flatbuffer table, and through an Android
 * Parcel. Both the flatbuffer and Parcel readers follow their writer's order. accept walks the two
 * nested models for a GraphQLModelVisitor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLFriendsNearbyFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable  {
  @JsonProperty("hideable_token")
  @Nullable
  private String hideableToken;
  @JsonProperty("nearby_context")
  @Nullable
  private GraphQLTextWithEntities nearbyContext;
  @JsonProperty("profile")
  @Nullable
  private GraphQLUser profile;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @Nullable
  @JsonGetter("hideable_token")
  public String getHideableToken() {
    return this.hideableToken;
  }

  @Nullable
  @JsonGetter("nearby_context")
  public GraphQLTextWithEntities getNearbyContext() {
    return this.nearbyContext;
  }

  @Nullable
  @JsonGetter("profile")
  public GraphQLUser getProfile() {
    return this.profile;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return this.tracking;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, which every instance shares.
    return GraphQLFriendsNearbyFeedUnitItemDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendsNearbyFeedUnitItem;
  }

  /**
   * Descends into nearbyContext and then profile only if visitModel returns true, skipping nulls.
   * endVisitModel is called either way. The two strings are never visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getNearbyContext() != null) {
        getNearbyContext().accept(visitor);
      }

      if (getProfile() != null) {
        getProfile().accept(visitor);
      }

    }
    visitor.endVisitModel(this);
  }

  public int version;

  /**
   * Every field starts as null, so each getter returns null on a fresh instance.
   */
  public GeneratedGraphQLFriendsNearbyFeedUnitItem() {
    this.version = 0;
    this.hideableToken = null;
    this.nearbyContext = null;
    this.profile = null;
    this.tracking = null;
  }

  /**
   * Returns a shallow copy that shares nearbyContext and profile with the original. sneakyThrow
   * passes any exception on without a throws clause.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Slots 0 to 3 match toFlatBuffer. The nested models come back through getFlattenable and are
   * cast to their types.
   */
  public void initFromFlatBuffer(ByteBuffer bb, int offset) {
    this.hideableToken = FlatBuffer.getString(bb, offset, 0);
    this.nearbyContext = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(bb, offset, 1, GraphQLTextWithEntities.class);
    this.profile = (GraphQLUser) FlatBuffer.getFlattenable(bb, offset, 2, GraphQLUser.class);
    this.tracking = FlatBuffer.getString(bb, offset, 3);
  }

  public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The nested models are written first, since the table opened by startTable must be finished
    // before any other object is built. Their offsets then go into slots 1 and 2.
    int offset_nearby_context = flatBufferBuilder.writeFlattenable(nearbyContext);
    int offset_profile = flatBufferBuilder.writeFlattenable(profile);

    flatBufferBuilder.startTable(4);

    flatBufferBuilder.addString(0, hideableToken);
    flatBufferBuilder.addOffset(1, offset_nearby_context);
    flatBufferBuilder.addOffset(2, offset_profile);
    flatBufferBuilder.addString(3, tracking);

    return flatBufferBuilder.endTable();
  }

  /**
   * Reads in writeToParcel's order: string, parcelable, parcelable, string. Changing one side
   * without the other mixes up the fields.
   */
  protected GeneratedGraphQLFriendsNearbyFeedUnitItem(Parcel source) {
    this.hideableToken = source.readString();
    this.nearbyContext = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.profile = (GraphQLUser) source.readParcelable(GraphQLUser.class.getClassLoader());
    this.tracking = source.readString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.hideableToken);
    out.writeParcelable(this.nearbyContext, flags);
    out.writeParcelable(this.profile, flags);
    out.writeString(this.tracking);
  }

  /**
   * Static field Android reads to recreate the concrete GraphQLFriendsNearbyFeedUnitItem.
   */
  public static final Parcelable.Creator<GraphQLFriendsNearbyFeedUnitItem> CREATOR = new GeneratedGraphQLFriendsNearbyFeedUnitItem$1();

  @Override
public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
