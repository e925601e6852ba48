/*
 * Represents the top of a tagged-sticker query result: a GraphQL type tag plus one connection
 * model that holds the sticker list. The builder constructor copies both fields unchanged, so
 * either may be null. writeToParcel writes the type tag before the connection, and the Parcel
 * constructor reads them back in that same order. Swapping either side would hand each field the
 * other's data. accept lets the visitor see this model first and descends into the connection only
 * when visitModel returns true.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel implements FetchStickersGraphQLInterfaces$FetchAvailableTaggedStickersQuery, Cloneable {
  /**
   * Android looks up this exact field name to rebuild the model from a Parcel.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel>() {
    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel(parcel);
    }

    public FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel[size];
    }
  };

  @JsonProperty("tagged_stickers")
  @Nullable
  final FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel taggedStickers;
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  public int cachedHashCode = 0;

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel() {
    this(new FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$Builder());
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel(Parcel parcel) {
    // Read order must match writeToParcel: the type tag first, then the connection. Reversing it
    // would make each cast receive the wrong class.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.taggedStickers = (FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel) parcel.readParcelable(FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$TaggedStickersModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.graphqlObjectType, flags);
    dest.writeParcelable(this.taggedStickers, flags);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone points at the same connection and type tag objects as the
      // original.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel(FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel$Builder builder) {
    // Unlike the connection model, nothing here replaces a null. A builder with nothing set yields
    // a model whose taggedStickers and graphqlObjectType are both null.
    this.graphqlObjectType = builder.graphqlObjectType;
    this.taggedStickers = builder.taggedStickers;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, which every instance shares.
    return FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModelDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // The reported object type is the fixed constant Node, whatever graphqlObjectType holds.
    return GraphQLObjectType.ObjectType.Node;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A null connection or a false from visitModel skips the descent, but afterVisitModel runs in
    // both cases.
    if (visitor.visitModel(this) && this.taggedStickers != null) {
      this.taggedStickers.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
