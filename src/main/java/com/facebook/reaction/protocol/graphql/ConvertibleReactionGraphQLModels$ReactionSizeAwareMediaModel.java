/*
 * Holds one media item of a reaction attachment (an id, an image, a larger image, a caption, an
 * owner and a creation time) and moves it between JSON, a Parcel and a model visitor. Jackson uses
 * the serializer and deserializer named in the class annotations, which read and write these
 * fields under their JSON keys. getJsonFields hands back the deserializer's key-to-field map.
 * writeToParcel and the Parcel constructor must keep the same field order, and accept walks the
 * fields in that same order.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A photo an attachment shows: its images, caption, owner and time.
 */
@JsonSerialize(using = ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModelSerializer.class)
@JsonDeserialize(using = ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel implements ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Lets Android rebuild the model from a Parcel through the protected constructor, and build
   * typed arrays for Parcel reads.
   */
  public static final Parcelable.Creator<ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel> CREATOR = new Parcelable.Creator<ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel>() {
    @Override
    public ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel createFromParcel(Parcel parcel) {
      return new ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel(parcel);
    }

    @Override
    public ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel[] newArray(int size) {
      return new ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel[size];
    }
  };
  /**
   * Fields are package-private so the serializer in this package can read them directly, and each
   * nested model may be null when the response leaves it out.
   */
  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("image")
  @Nullable
  FetchReactionGraphQLModels$ReactionImageFieldsModel image;

  @JsonProperty("large_image")
  @Nullable
  ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel largeImage;

  @JsonProperty("message")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel message;

  @JsonProperty("owner")
  @Nullable
  ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel owner;

  /**
   * A primitive long cannot be null, so 0 stands both for a missing value and for a real zero.
   */
  @JsonProperty("created_time")
  long createdTime;

  /**
   * Leaves every reference field null and createdTime at 0 until something assigns them.
   */
  public ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  /**
   * Returns the field itself, not a copy, typed as the interface the model implements; the other
   * getters do the same.
   */
  @Nullable
  public FetchReactionGraphQLInterfaces$ReactionImageFields getImage() {
    return image;
  }

  @Nullable
  public ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia$LargeImage getLargeImage() {
    return largeImage;
  }

  @Nullable
  public ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getMessage() {
    return message;
  }

  @Nullable
  public ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia$Owner getOwner() {
    return owner;
  }

  public long getCreatedTime() {
    return createdTime;
  }

  /**
   * Reads in exactly the order writeToParcel writes: a string, four nested parcelables, then a
   * long. Each nested read passes that model's own class loader so its CREATOR can be found, and a
   * null written by writeParcelable comes back as null.
   */
  protected ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel(Parcel parcel) {
    this.id = parcel.readString();
    this.image = (FetchReactionGraphQLModels$ReactionImageFieldsModel) parcel.readParcelable(FetchReactionGraphQLModels$ReactionImageFieldsModel.class.getClassLoader());
    this.largeImage = (ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel) parcel.readParcelable(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel.class.getClassLoader());
    this.message = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
    this.owner = (ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel) parcel.readParcelable(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel.class.getClassLoader());
    this.createdTime = parcel.readLong();
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Changing this order, or adding a write without a matching read at the same place in the
    // constructor, shifts every later read.
    parcel.writeString(id);
    parcel.writeParcelable(image, flags);
    parcel.writeParcelable(largeImage, flags);
    parcel.writeParcelable(message, flags);
    parcel.writeParcelable(owner, flags);
    parcel.writeLong(createdTime);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the nested image, large image, message
   * and owner models with this one.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static map loads the deserializer class, and so builds its field map, on the
    // first call.
    return ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only if visitModel returns true, but afterVisitModel runs either way.
    // Each call passes the JSON key first, then the Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("image", "image", image, this);
      visitor.visitModelField("large_image", "largeImage", largeImage, this);
      visitor.visitModelField("message", "message", message, this);
      visitor.visitModelField("owner", "owner", owner, this);
      visitor.visitLongField("created_time", "createdTime", createdTime, this);
    }
    visitor.afterVisitModel(this);
  }
}
