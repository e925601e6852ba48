/*
 * Carries the nullable image URI for a tray button's normal appearance as a leaf value. The value
 * can be parceled, cloned and visited as a GraphQL Image. TrayButtonModel writes it into its own
 * Parcel as a nested Parcelable, so the write and read steps here must stay in step for the outer
 * model to unparcel correctly.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModel_NormalModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModel_NormalModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel implements FetchStickersGraphQLInterfaces$StickerPackFields$TrayButton$Normal, Cloneable {
  /**
   * Android looks up CREATOR by name when TrayButtonModel's readParcelable rebuilds this child.
   * createFromParcel forwards the Parcel to the private constructor.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel> CREATOR = new Parcelable.Creator() {
    public FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel createFromParcel(Parcel parcel) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel(parcel);
    }


    public FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel[size];
    }
  };

  public int cachedHash = 0;
  @Nullable
  @JsonProperty("uri")
  final String uri;

  /**
   * Starts from an empty builder, so uri comes out as that builder's value, possibly null.
   */
  private FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel() {
    this(new FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel$Builder());
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel(Parcel p) {
    // Reads the single string written by writeToParcel. Reading anything more or less here would
    // misalign the parent's Parcel.
    uri = p.readString();
  }

  @Override
  public int describeContents() {
    // Zero tells Android no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uri);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies the one field by reference, which shares the same string.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  private FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel(FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel$Builder builder) {
    // Copies the builder's uri as is, including null. Unlike list fields, it gets no default
    // value.
    uri = builder.uri;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The map returned is the deserializer's static field, shared across all instances.
    return FetchStickersGraphQLModels_StickerPackFieldsModel_TrayButtonModel_NormalModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getGraphQLObjectType() {
    return GraphQLObjectType.ObjectType.Image;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // As a leaf, this model ignores visitModel's answer and always pairs it with afterVisitModel.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast a no-op, so any throwable passes out unchanged and unchecked.
    throw (T) thrown;
  }
}
