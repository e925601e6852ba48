/*
 * Base model for a friend-location feed unit item. It holds an approximate location, a category
 * enum, a radius, a text context, a user profile and two strings (hideableToken, tracking). Each
 * field moves through three formats that must stay in step: JSON through the Jackson annotations
 * and the deserializer's field map, a seven-slot flatbuffer table, and an Android Parcel. In the
 * flatbuffer and Parcel formats, each reader mirrors its writer slot for slot and in the same
 * order. accept lets a GraphQLModelVisitor walk the nested models.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLFriendLocationCategory;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLFriendLocationFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable  {
  @JsonProperty("approximate_location")
  @Nullable
  private GraphQLLocation approximateLocation;
  @JsonProperty("hideable_token")
  @Nullable
  private String hideableToken;
  @JsonProperty("location_category")
  private GraphQLFriendLocationCategory locationCategory;
  @JsonProperty("location_context")
  @Nullable
  private GraphQLTextWithEntities locationContext;
  @JsonProperty("profile")
  @Nullable
  private GraphQLUser profile;
  @JsonProperty("radius")
  private double radius;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @Nullable
  @JsonGetter("approximate_location")
  public GraphQLLocation getApproximateLocation() {
    return this.approximateLocation;
  }

  @Nullable
  @JsonGetter("hideable_token")
  public String getHideableToken() {
    return this.hideableToken;
  }

  @JsonGetter("location_category")
  public GraphQLFriendLocationCategory getLocationCategory() {
    return this.locationCategory;
  }

  @Nullable
  @JsonGetter("location_context")
  public GraphQLTextWithEntities getLocationContext() {
    return this.locationContext;
  }

  @Nullable
  @JsonGetter("profile")
  public GraphQLUser getProfile() {
    return this.profile;
  }

  @JsonGetter("radius")
  public double getRadius() {
    return this.radius;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return this.tracking;
  }

  /**
   * Returns the deserializer's static map, so every instance shares one field table.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFriendLocationFeedUnitItemDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendLocationFeedUnitItem;
  }

  /**
   * Nested models are visited only when visitModel returns true, in the order approximate
   * location, location context, profile, and null ones are skipped. afterVisitModel runs in both
   * cases. The strings, the enum and the radius are never handed to the visitor.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getApproximateLocation() != null) {
        getApproximateLocation().accept(visitor);
      }
      if (getLocationContext() != null) {
        getLocationContext().accept(visitor);
      }

      if (getProfile() != null) {
        getProfile().accept(visitor);
      }

    }
    visitor.afterVisitModel(this);
  }

  public int version;

  /**
   * On a fresh instance the category is the unrecognized sentinel rather than null, and radius is
   * 0.
   */
  public GeneratedGraphQLFriendLocationFeedUnitItem() {
    this.version = 0;
    this.approximateLocation = null;
    this.hideableToken = null;
    this.locationCategory = GraphQLFriendLocationCategory.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.locationContext = null;
    this.profile = null;
    this.radius = (double) 0;
    this.tracking = null;
  }

  /**
   * Object.clone copies fields shallowly, so the clone shares its nested location, text and user
   * objects with the original. sneakyThrow passes any exception on without a throws clause.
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
   * Reads slot n of the table at offset. The slot numbers 0 to 6 must match those used in
   * toFlatBuffer. An absent radius reads back as the default 0.
   */
  public void initFromFlatBuffer(ByteBuffer bb, int offset) {
    this.approximateLocation = FlatBuffer.getModel(bb, offset, 0, GraphQLLocation.class);
    this.hideableToken = FlatBuffer.getString(bb, offset, 1);
    this.locationCategory = FlatBuffer.getEnum(bb, offset, 2, GraphQLFriendLocationCategory.class);
    this.locationContext = FlatBuffer.getModel(bb, offset, 3, GraphQLTextWithEntities.class);
    this.profile = FlatBuffer.getModel(bb, offset, 4, GraphQLUser.class);
    this.radius = FlatBuffer.getDouble(bb, offset, 5, (double) 0);
    this.tracking = FlatBuffer.getString(bb, offset, 6);
  }

  public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Child models are written before startObject because a flatbuffer table cannot have other
    // objects built while it is open. The returned offsets are then stored as references in slots
    // 0, 3 and 4.
    int offset_approximate_location = flatBufferBuilder.createFlattenable(approximateLocation);
    int offset_location_context = flatBufferBuilder.createFlattenable(locationContext);
    int offset_profile = flatBufferBuilder.createFlattenable(profile);

    flatBufferBuilder.startObject(7);

    flatBufferBuilder.addReference(0, offset_approximate_location);
    flatBufferBuilder.addString(1, hideableToken);
    flatBufferBuilder.addEnum(2, locationCategory);
    flatBufferBuilder.addReference(3, offset_location_context);
    flatBufferBuilder.addReference(4, offset_profile);
    // The third argument is the default. Matching the reader's default of 0, a radius equal to it
    // may be left out of the buffer and still read back as 0.
    flatBufferBuilder.addDouble(5, radius, (double) 0);
    flatBufferBuilder.addString(6, tracking);

    return flatBufferBuilder.endObject();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. The enum travels as a
   * Serializable, and nested models are resolved with their own class loaders. Reordering either
   * method breaks the round trip.
   */
  protected GeneratedGraphQLFriendLocationFeedUnitItem(Parcel source) {
    this.approximateLocation = (GraphQLLocation) source.readParcelable(GraphQLLocation.class.getClassLoader());
    this.hideableToken = source.readString();
    this.locationCategory = (GraphQLFriendLocationCategory) source.readSerializable();
    this.locationContext = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.profile = (GraphQLUser) source.readParcelable(GraphQLUser.class.getClassLoader());
    this.radius = source.readDouble();
    this.tracking = source.readString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(this.approximateLocation, flags);
    out.writeString(this.hideableToken);
    out.writeSerializable(this.locationCategory);
    out.writeParcelable(this.locationContext, flags);
    out.writeParcelable(this.profile, flags);
    out.writeDouble(this.radius);
    out.writeString(this.tracking);
  }

  /**
   * Android looks up this static field to rebuild instances. It creates the concrete
   * GraphQLFriendLocationFeedUnitItem, not this abstract type.
   */
  public static final Parcelable.Creator<GraphQLFriendLocationFeedUnitItem> CREATOR = new GeneratedGraphQLFriendLocationFeedUnitItem$1();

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
