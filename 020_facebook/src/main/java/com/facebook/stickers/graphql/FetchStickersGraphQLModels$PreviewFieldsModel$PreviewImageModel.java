/*
 * Carries the URI of a sticker's preview image, read from the JSON key "uri". Its one final field
 * is set from a Builder, read from JSON by the annotated generated deserializer, or restored from
 * a Parcel. The nested sticker node model holds an instance of it and reaches it through accept.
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

/** A graphql subobject fragment for an Image */
@JsonDeserialize(using = FetchStickersGraphQLModels_PreviewFieldsModel_PreviewImageModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_PreviewFieldsModel_PreviewImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel
    implements FetchStickersGraphQLInterfaces$PreviewFields$PreviewImage, Cloneable {
  /**
   * Delegates to the Builder constructor, so uri holds whatever a fresh Builder holds.
   */
  private FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel() {
    this(new FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel$Builder());
  }

  /**
   * The URI is the only value in the Parcel, so this single read must pair with the single
   * writeString in writeToParcel.
   */
  private FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel(Parcel parcel) {
    uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uri);
  }

  /**
   * Android finds this by the name CREATOR when restoring a preview image from a Parcel.
   */
  public static final Parcelable.Creator<FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel> CREATOR = new Parcelable.Creator<FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel>() {
    @Override
    public FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel createFromParcel(Parcel source) {
      return new FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel(source);
    }

    @Override
    public FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel[] newArray(int size) {
      return new FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel[size];
    }
  };
  public int cachedHash = 0;
  @JsonProperty("uri")
  @Nullable
  final String uri;

  @Override
  public Object clone() {
    try {
      // A shallow copy is enough here, since the only field is an immutable String.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel$Builder builder) {
    super();
    this.uri = builder.uri;
  }

  /**
   * Returns null when no URI was set or none was present in the data.
   */
  @Nullable
  public String getUri() {
    return uri;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, not a per-instance copy.
    return FetchStickersGraphQLModels_PreviewFieldsModel_PreviewImageModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Image;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // There are no nested models, so the result of visitModel is not needed. afterVisitModel
    // follows straight after.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Throws the given throwable without the compiler requiring it to be declared.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
