/*
 * Represents the top of the previews variant of the tagged-sticker query: a GraphQL type tag plus
 * one connection whose nodes carry preview images. A model comes in through a builder, a Parcel or
 * JSON. The builder copies both fields without defaults, so either may be null. The Parcel layout
 * is the type tag followed by the connection, and the reader and writer must keep that order. The
 * visitor descends into the connection only after visitModel on this model returns true, and
 * afterVisitModel always closes the walk.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel implements FetchStickersGraphQLInterfaces$FetchAvailableTaggedStickersWithPreviewsQuery, Cloneable {
  /**
   * Android looks up this exact field name to rebuild the query model from a Parcel.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel>() {
    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel(parcel);
    }

    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel[size];
    }
  };

  @JsonProperty("tagged_stickers")
  @Nullable
  final FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel taggedStickers;
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  public int cachedHashCode = 0;

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel() {
    this(new FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$Builder());
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel(Parcel parcel) {
    // The order matches writeToParcel: type tag, then connection. Each readParcelable is cast to
    // the type written at that position.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.taggedStickers = (FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$TaggedStickersModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.graphqlObjectType, flags);
    // A null connection is written as a null marker and comes back as null in the Parcel
    // constructor.
    dest.writeParcelable(this.taggedStickers, flags);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone gives a shallow copy, so the clone shares the connection model with the
      // original.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel(FetchStickersGraphQLModels$FetchAvailableTaggedStickersWithPreviewsQueryModel$Builder builder) {
    // No defaulting happens here, so an unset builder field stays null in the model.
    this.graphqlObjectType = builder.graphqlObjectType;
    this.taggedStickers = builder.taggedStickers;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, which every instance shares.
    return FetchStickersGraphQLModels_FetchAvailableTaggedStickersWithPreviewsQueryModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Always reports Node, regardless of the parcelled or deserialized graphqlObjectType.
    return GraphQLObjectType.ObjectType.Node;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The connection is visited only when it is present and visitModel returns true.
    // afterVisitModel runs either way.
    if (visitor.visitModel(this) && this.taggedStickers != null) {
      this.taggedStickers.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Because T is erased, this rethrows the original throwable unchanged while the compiler sees
    // an unchecked exception.
    throw (T) thrown;
  }
}
