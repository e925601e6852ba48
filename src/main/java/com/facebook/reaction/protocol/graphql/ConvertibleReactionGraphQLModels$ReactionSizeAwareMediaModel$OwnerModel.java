/*
 * Holds the id and name of a media item's owner, both nullable, filled from JSON by the generated
 * serializer pair in the annotations. The same two values also travel through Parcels and model
 * visitors. The parcel constructor reads id and then name, the order writeToParcel writes them;
 * swapping either side would put the name into id.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Who posted a media item.
 */
@JsonSerialize(using = ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_OwnerModelSerializer.class)
@JsonDeserialize(using = ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_OwnerModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel implements ConvertibleReactionGraphQLInterfaces$ReactionSizeAwareMedia$Owner, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a Parcel through this public static field, which must be named
   * CREATOR.
   */
  public static final Parcelable.Creator<ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel> CREATOR = new Parcelable.Creator<ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel>() {
    @Override
    public ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel createFromParcel(Parcel parcel) {
      return new ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel(parcel);
    }

    @Override
    public ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel[] newArray(int size) {
      return new ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * Leaves id and name null until the fields are filled.
   */
  public ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  protected ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel(Parcel parcel) {
    // Must read in the order writeToParcel writes: id, then name.
    this.id = parcel.readString();
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    // The parcel holds no file descriptors, so 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy through Object.clone; both fields are Strings, so the copy shares nothing
    // mutable.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The generated deserializer's field table, a static shared by all instances.
    return ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_OwnerModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both strings are visited only when visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
