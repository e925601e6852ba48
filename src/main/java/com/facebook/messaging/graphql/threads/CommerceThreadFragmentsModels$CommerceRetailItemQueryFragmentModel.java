/*
 * Holds one retail item as a flat model of seven strings, filled from JSON, passed through a
 * Parcel and walked by a GraphQLModelVisitor. Every field may be null, and the getters return the
 * fields unchanged. The three metaline fields are independent strings, each with its own JSON key.
 * The Parcel constructor reads the seven strings in exactly the order writeToParcel writes them.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An item of a commerce receipt, shipment or cancellation: its id, name, status, up to three lines
 * of details and an image.
 */
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelSerializer.class)
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel implements CommerceThreadFragmentsInterfaces$CommerceRetailItemQueryFragment, Cloneable {
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel>() {
    @Override
    public CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel[size];
    }
  };
  /**
   * The item id is kept as a string and never parsed as a number here.
   */
  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("name")
  @Nullable
  String name;

  @JsonProperty("status")
  @Nullable
  String status;

  /**
   * The first of three free-text detail lines; a null first line does not move the second line up
   * into its place.
   */
  @JsonProperty("first_metaline")
  @Nullable
  String firstMetaline;

  @JsonProperty("second_metaline")
  @Nullable
  String secondMetaline;

  @JsonProperty("third_metaline")
  @Nullable
  String thirdMetaline;

  /**
   * The image address as a plain string; nothing here checks that it is a well-formed URL.
   */
  @JsonProperty("image_url")
  @Nullable
  String imageUrl;

  public CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getStatus() {
    return status;
  }

  @Nullable
  public String getFirstMetaline() {
    return firstMetaline;
  }

  @Nullable
  public String getSecondMetaline() {
    return secondMetaline;
  }

  @Nullable
  public String getThirdMetaline() {
    return thirdMetaline;
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  protected CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel(Parcel parcel) {
    // The read order is fixed: id, name, status, the three metalines, then imageUrl. Because every
    // field is a string, a mismatch with writeToParcel would not fail; it would shift values
    // instead, for example putting name into id.
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.status = parcel.readString();
    this.firstMetaline = parcel.readString();
    this.secondMetaline = parcel.readString();
    this.thirdMetaline = parcel.readString();
    this.imageUrl = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeString(status);
    parcel.writeString(firstMetaline);
    parcel.writeString(secondMetaline);
    parcel.writeString(thirdMetaline);
    parcel.writeString(imageUrl);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy; all fields are immutable Strings, so the clone shares no mutable state with
    // the original.
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, and afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitStringField("status", "status", status, this);
      visitor.visitStringField("first_metaline", "firstMetaline", firstMetaline, this);
      visitor.visitStringField("second_metaline", "secondMetaline", secondMetaline, this);
      visitor.visitStringField("third_metaline", "thirdMetaline", thirdMetaline, this);
      visitor.visitStringField("image_url", "imageUrl", imageUrl, this);
    }
    visitor.afterVisitModel(this);
  }
}
