/*
 * Holds one edge of a paginated people-you-may-know list: a user node, a social-context text and a
 * tracking string. The same three fields move through four paths: Jackson JSON through the
 * annotated fields and getters, a FlatBuffer through writeToBuilder and readFromBuffer, an Android
 * Parcel through writeToParcel and the Parcel constructor, and a visitor walk through accept. Each
 * writer and its reader must agree on field order or slot number, so a new field has to be added
 * to all of them together.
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

public abstract class GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge> CREATOR = new GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge$1();

  public int cacheFlags = 0;

  @JsonProperty("node")
  @Nullable
  private GraphQLUser node;

  @JsonProperty("social_context")
  @Nullable
  private GraphQLTextWithEntities socialContext;

  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @Nullable
  @JsonGetter("node")
  public GraphQLUser getNode() {
    return node;
  }

  @Nullable
  @JsonGetter("social_context")
  public GraphQLTextWithEntities getSocialContext() {
    return socialContext;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return tracking;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdgeDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PaginatedPeopleYouMayKnowFeedUnitUsersEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nested models are walked only when visitModel returns true, but afterVisitModel runs either
    // way, so every visit gets its closing call. The tracking string has no accept and is never
    // visited.
    if (visitor.visitModel(this)) {
      if (getNode() != null) {
        getNode().accept(visitor);
      }
      if (getSocialContext() != null) {
        getSocialContext().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge() {
    node = null;
    socialContext = null;
    tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same node and social-context
      // objects as the original.
      return super.clone();
    } catch (Throwable t) {
      // rethrow never returns; the throw keyword only lets the compiler see that this branch ends
      // here.
      throw rethrow(t);
    }
  }

  public void readFromBuffer(ByteBuffer buffer, int position) {
    // Slots 0, 1 and 2 must match the ones writeToBuilder uses, or a field would be read from the
    // wrong slot.
    node = FlatBuffer.getModel(buffer, position, 0, GraphQLUser.class);
    socialContext = FlatBuffer.getModel(buffer, position, 1, GraphQLTextWithEntities.class);
    tracking = FlatBuffer.getString(buffer, position, 2);
  }

  public int writeToBuilder(FlatBufferBuilder builder) {
    // Nested objects are serialized before startObject because a FlatBuffer table cannot be built
    // while another one is open; their offsets are then stored as references.
    int nodeOffset = builder.createFlattenable(node);
    int socialContextOffset = builder.createFlattenable(socialContext);
    builder.startObject(3);
    builder.addReference(0, nodeOffset);
    builder.addReference(1, socialContextOffset);
    builder.addString(2, tracking);
    return builder.endObject();
  }

  protected GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge(Parcel parcel) {
    // Reads node, social context, then tracking, the same order writeToParcel writes; changing one
    // side alone shifts every later field.
    node = (GraphQLUser) parcel.readParcelable(GraphQLUser.class.getClassLoader());
    socialContext = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    tracking = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
    parcel.writeParcelable(socialContext, flags);
    parcel.writeString(tracking);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without wrapping or declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
