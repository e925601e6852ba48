/*
 * Holds one node of the product detail sections from the product group query, which carries only
 * the section's type. Jackson fills sectionType from the "section_type" JSON key through the
 * deserializer named on the class and writes it back through the named serializer. getJsonFields
 * exposes that deserializer's field map. The same value also passes through a Parcel as a
 * Serializable enum, and accept walks it for a GraphQLModelVisitor.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLCommerceUIProductDetailSectionType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModel_NodesModelSerializer.class)
@JsonDeserialize(using = FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModel_NodesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel implements FetchProductGroupQueryInterfaces$FetchProductGroupQuery$CommerceUiDetailSections$Nodes, Cloneable {
  public static final Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel> CREATOR = new Parcelable.Creator<FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel>() {
    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel createFromParcel(Parcel parcel) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel(parcel);
    }

    @Override
    public FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel[] newArray(int size) {
      return new FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel[size];
    }
  };
  /**
   * The field stays null when the JSON has no section_type. Null also survives the Parcel round
   * trip, because writeSerializable and readSerializable both carry null.
   */
  @JsonProperty("section_type")
  @Nullable
  GraphQLCommerceUIProductDetailSectionType sectionType;

  /**
   * Creates an empty model, and sectionType stays null until the package-private field is set.
   */
  public FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel() {
  }

  @Override
  @Nullable
  public GraphQLCommerceUIProductDetailSectionType getSectionType() {
    return sectionType;
  }

  protected FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel(Parcel parcel) {
    // readSerializable returns a Serializable, so the cast relies on writeToParcel having written
    // this enum type. Java enums are Serializable.
    this.sectionType = (GraphQLCommerceUIProductDetailSectionType) parcel.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeSerializable(sectionType);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, and the copy refers to the same enum constant as the
    // original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModel_NodesModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel's return value decides whether the section_type field is visited. afterVisitModel
    // runs in either case, so a visitor always gets both calls as a pair.
    if (visitor.visitModel(this)) {
      visitor.visitEnumField("section_type", "sectionType", sectionType, this);
    }
    visitor.afterVisitModel(this);
  }
}
