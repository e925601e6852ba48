/*
 * Holds one nearby-friends feed item, made of a hideable token, a tracking string, a
 * text-with-entities context and a user profile, and moves it between JSON, a flat buffer and a
 * Parcel. pack flattens the two nested models before it starts the four-slot table and stores them
 * by offset, and initFromBuffer reads the same four slots back. accept walks the context and then
 * the profile only when visitModel allows it. writeToParcel and the Parcel constructor share one
 * field order, and CREATOR builds GraphQLNearbyFriendsFeedUnitItem instances from a parcel.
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

/**
 * THIS IS A GENERATED ENTITY ABSTRACT BASE CLASS!
 */
public abstract class GeneratedGraphQLNearbyFriendsFeedUnitItem implements Parcelable, Flattenable,
    GraphQLVisitableModel, Cloneable {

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
    return GraphQLNearbyFriendsFeedUnitItemDeserializer.fields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.NearbyFriendsFeedUnitItem;
  }
  @Override
  public int describeContents() {
    return 0;
  }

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
  public int flags = 0;

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel's boolean decides whether the nested models are visited; afterVisitModel runs
    // either way, so it always pairs with visitModel.
    final boolean shouldVisitChildren = visitor.visitModel(this);
    if (shouldVisitChildren) {
      // A null child is skipped, and the context is visited before the profile.
      if (this.getNearbyContext() != null) {
        this.getNearbyContext().accept(visitor);
      }

      if (this.getProfile() != null) {
        this.getProfile().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLNearbyFriendsFeedUnitItem() {
    // All four fields start null, so every getter may return null until data is loaded.
    this.hideableToken = null;
    this.nearbyContext = null;
    this.profile = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw GeneratedGraphQLNearbyFriendsFeedUnitItem.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public void initFromBuffer(ByteBuffer buffer, int position) {
    // Slots 0 to 3 mirror the indices pack writes; reordering either side would read one field
    // into another.
    this.hideableToken = FlatBuffer.getString(buffer, position, 0);
    this.nearbyContext = FlatBuffer.getModel(buffer, position, 1, GraphQLTextWithEntities.class);
    this.profile = FlatBuffer.getModel(buffer, position, 2, GraphQLUser.class);
    this.tracking = FlatBuffer.getString(buffer, position, 3);
  }

  /**
   * Writes this model's fields into the builder and returns the offset of the finished object.
   */
  public int pack(FlatBufferBuilder builder) {

    // Nested objects are written before startObject because a flat buffer table cannot be built
    // while another object is open; their offsets are stored as references in slots 1 and 2.
    int nearbyContextOffset = builder.createFlattenable(this.nearbyContext);

    int profileOffset = builder.createFlattenable(this.profile);
    builder.startObject(4);
    builder.addString(0, hideableToken);
    builder.addReference(1, nearbyContextOffset);
    builder.addReference(2, profileOffset);
    builder.addString(3, tracking);
    return builder.endObject();
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.hideableToken);
    // Nested models go through writeParcelable with the caller's flags; writeString also accepts a
    // null string.
    dest.writeParcelable(this.nearbyContext, flags);
    dest.writeParcelable(this.profile, flags);
    dest.writeString(this.tracking);
  }

  protected GeneratedGraphQLNearbyFriendsFeedUnitItem(Parcel in) {
    this.hideableToken = in.readString();
    // Each nested model is read with its own class's loader so the Parcel can instantiate it, in
    // the same order writeToParcel used.
    this.nearbyContext = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.profile = in.readParcelable(GraphQLUser.class.getClassLoader());
    this.tracking = in.readString();
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<GraphQLNearbyFriendsFeedUnitItem> CREATOR = new Parcelable.Creator<GraphQLNearbyFriendsFeedUnitItem>() {
    @Override
    public GraphQLNearbyFriendsFeedUnitItem createFromParcel(Parcel source) {
      return new GraphQLNearbyFriendsFeedUnitItem(source);
    }

    @Override
    public GraphQLNearbyFriendsFeedUnitItem[] newArray(int size) {
      return new GraphQLNearbyFriendsFeedUnitItem[size];
    }
  };
}
