package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLActor
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("app_collection_items")
  @Nullable
  private ImmutableList<GraphQLTimelineAppCollection> appCollectionItems;
  @JsonProperty("app_collections")
  @Nullable
  private ImmutableList<GraphQLTimelineAppCollection> appCollections;
  @JsonProperty("bio_text")
  @Nullable
  private GraphQLTextWithEntities bioText;
  @JsonProperty("friendship_status")
  @Nullable
  private GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("is_verified")
  private boolean isVerified;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("profile_picture")
  @Nullable
  GraphQLImage profilePicture;
  @JsonProperty("url")
  @Nullable
  String urlString;
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType objectType;

  @Nullable
  @JsonGetter("app_collection_items")
  public ImmutableList<GraphQLTimelineAppCollection> getAppCollectionItems() {
    return this.appCollectionItems;
  }

  @Nullable
  @JsonGetter("app_collections")
  public ImmutableList<GraphQLTimelineAppCollection> getAppCollections() {
    return this.appCollections;
  }

  @Nullable
  @JsonGetter("bio_text")
  public GraphQLTextWithEntities getBioText() {
    return this.bioText;
  }

  @Nullable
  @JsonGetter("friendship_status")
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return this.friendshipStatus;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @JsonGetter("is_verified")
  public boolean getIsVerified() {
    return this.isVerified;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return this.name;
  }

  @Nullable
  @JsonGetter("profile_picture")
  public GraphQLImage getProfilePicture() {
    return this.profilePicture;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("__type__")
  public GraphQLObjectType getObjectType() {
    return this.objectType;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLActorDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Actor;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      visitChildren(modelVisitor, this.appCollectionItems);
      visitChildren(modelVisitor, this.appCollections);
      visitChild(modelVisitor, this.bioText);
      visitChild(modelVisitor, this.profilePicture);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLActor() {
    this.appCollectionItems = ImmutableList.of();
    this.appCollections = ImmutableList.of();
    this.bioText = null;
    this.friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.id = null;
    this.isVerified = false;
    this.name = null;
    this.profilePicture = null;
    this.urlString = null;
    this.objectType = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 9 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.appCollectionItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 0, GraphQLTimelineAppCollection.class));
    this.appCollections = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 1, GraphQLTimelineAppCollection.class));
    this.bioText = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLTextWithEntities.class);
    this.friendshipStatus = orUnset(FlatBuffer.getEnum(customBuffer, customOffset, 3, GraphQLFriendshipStatus.class), GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 4);
    this.isVerified = FlatBuffer.getBoolean(customBuffer, customOffset, 5);
    this.name = FlatBuffer.getString(customBuffer, customOffset, 6);
    this.profilePicture = FlatBuffer.getModel(customBuffer, customOffset, 7, GraphQLImage.class);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 8);
    this.objectType = FlatBuffer.getString(customBuffer, customOffset, 9) == null ? null : new GraphQLObjectType(FlatBuffer.getString(customBuffer, customOffset, 9));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    int[] i0 = flatBufferBuilder.createModelOffsets(this.appCollectionItems);
    int[] i1 = flatBufferBuilder.createModelOffsets(this.appCollections);
    int i2 = flatBufferBuilder.createFlattenable(this.bioText);
    int i7 = flatBufferBuilder.createFlattenable(this.profilePicture);
    flatBufferBuilder.startObject(10);
    flatBufferBuilder.addReferences(0, i0);
    flatBufferBuilder.addReferences(1, i1);
    flatBufferBuilder.addReference(2, i2);
    flatBufferBuilder.addEnum(3, this.friendshipStatus);
    flatBufferBuilder.addString(4, this.id);
    flatBufferBuilder.addBoolean(5, this.isVerified, false);
    flatBufferBuilder.addString(6, this.name);
    flatBufferBuilder.addReference(7, i7);
    flatBufferBuilder.addString(8, this.urlString);
    flatBufferBuilder.addString(9, this.objectType == null ? null : this.objectType.getName());
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLActor(Parcel parcel) {
    this.appCollectionItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.appCollections = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    this.bioText = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
    this.id = parcel.readString();
    this.isVerified = parcel.readByte() == 1;
    this.name = parcel.readString();
    this.profilePicture = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.urlString = parcel.readString();
    this.objectType = (GraphQLObjectType) parcel.readValue(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(this.appCollectionItems);
    parcel.writeList(this.appCollections);
    parcel.writeValue(this.bioText);
    parcel.writeSerializable(this.friendshipStatus);
    parcel.writeString(this.id);
    parcel.writeByte((byte) (this.isVerified ? 1 : 0));
    parcel.writeString(this.name);
    parcel.writeValue(this.profilePicture);
    parcel.writeString(this.urlString);
    parcel.writeValue(this.objectType);
  }

  public static final Parcelable.Creator<GraphQLActor> CREATOR = new GeneratedGraphQLActor$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLActor(GeneratedGraphQLActor$Builder builder) {
    this.appCollectionItems = builder.appCollectionItems == null ? ImmutableList.<GraphQLTimelineAppCollection>of() : builder.appCollectionItems;
    this.appCollections = builder.appCollections == null ? ImmutableList.<GraphQLTimelineAppCollection>of() : builder.appCollections;
    this.bioText = builder.bioText;
    this.friendshipStatus = builder.friendshipStatus;
    this.id = builder.id;
    this.isVerified = builder.isVerified;
    this.name = builder.name;
    this.profilePicture = builder.profilePicture;
    this.urlString = builder.urlString;
    this.objectType = builder.objectType;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  private static <T> T orUnset(@Nullable T value, T unset) {
    return value == null ? unset : value;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
