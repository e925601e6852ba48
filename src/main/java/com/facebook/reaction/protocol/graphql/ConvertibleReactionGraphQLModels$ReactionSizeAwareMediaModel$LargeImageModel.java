/*
 * Holds the URI, width and height of a media item's large image, filled from JSON by the generated
 * serializer pair named in the annotations. The same three values also travel through Parcels and
 * model visitors. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them (uri, width, height), so a change to one side must be mirrored in the other.
 * getImage wraps the values in a new GraphQLImage on each call.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The large version of a media item's image.
 */
@JsonSerialize(using = ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_LargeImageModelSerializer.class)
@JsonDeserialize(using = ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_LargeImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel implements ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia$LargeImage, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a Parcel through this public static field, which must be named
   * CREATOR.
   */
  public static final Parcelable.Creator<ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel> CREATOR = new Parcelable.Creator<ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel>() {
    @Override
    public ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel createFromParcel(Parcel parcel) {
      return new ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel(parcel);
    }

    @Override
    public ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel[] newArray(int size) {
      return new ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;

  @JsonProperty("width")
  int width;

  @JsonProperty("height")
  int height;

  /**
   * Leaves uri null and both sizes at 0 until the fields are filled.
   */
  public ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel() {
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /** The same image as a GraphQLImage, for code that sizes views by it. */
  @Override
  public GraphQLImage getImage() {
    // A new object on each call, built from a String and two ints, so changes to it never reach
    // this model; e.g. uri u with width 640 and height 480 gives GraphQLImage(u, 640, 480).
    return new GraphQLImage(uri, width, height);
  }

  protected ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel(Parcel parcel) {
    // Must read in the order writeToParcel writes: uri, width, height.
    this.uri = parcel.readString();
    this.width = parcel.readInt();
    this.height = parcel.readInt();
  }

  @Override
  public int describeContents() {
    // The parcel holds no file descriptors, so 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
    parcel.writeInt(width);
    parcel.writeInt(height);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy through Object.clone; the fields are a String and two ints, so the copy shares
    // nothing mutable.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The generated deserializer's field table, a static shared by all instances.
    return ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_LargeImageModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The fields are visited only when visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
    }
    visitor.afterVisitModel(this);
  }
}
