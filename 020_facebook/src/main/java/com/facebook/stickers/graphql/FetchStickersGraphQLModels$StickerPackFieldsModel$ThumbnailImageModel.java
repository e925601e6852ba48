/*
 * Wraps one nullable image URI for a sticker pack's thumbnail as a Parcelable, cloneable value
 * with no child models. It can be built from a builder, restored from a Parcel through CREATOR, or
 * filled from JSON through the annotated deserializer. It reports itself to a visitor and to type
 * checks as a GraphQL Image object.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_ThumbnailImageModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_ThumbnailImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel implements FetchStickersGraphQLInterfaces$StickerPackFields$ThumbnailImage, Cloneable {
  /**
   * The static CREATOR lets Android rebuild instances by calling the private Parcel constructor.
   * newArray only sizes an empty array.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel> CREATOR = new Parcelable.Creator() {
    public FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel(parcel);
    }


    public FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel[size];
    }
  };

  public int cachedHash = 0;
  @Nullable
  @JsonProperty("uri")
  final String uri;

  /**
   * Delegates to an empty builder, so uri starts as whatever that builder holds, with no
   * substitution for null.
   */
  private FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel() {
    this(new FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel$Builder());
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel(Parcel p) {
    // Mirrors writeToParcel. Parcel's string encoding carries null, so a missing uri survives the
    // round trip as null.
    uri = p.readString();
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uri);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy, so the copy and the original share the same string value.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel(FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel$Builder builder) {
    uri = builder.uri;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared static map directly, so every instance sees the same map.
    return FetchStickersGraphQLModels_StickerPackFieldsModel_ThumbnailImageModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getGraphQLObjectType() {
    return GraphQLObjectType.ObjectType.Image;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // With no children, the result of visitModel is ignored and afterVisitModel always follows it.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased at run time, so the original throwable is thrown as is without
    // a throws clause.
    throw (T) thrown;
  }
}
