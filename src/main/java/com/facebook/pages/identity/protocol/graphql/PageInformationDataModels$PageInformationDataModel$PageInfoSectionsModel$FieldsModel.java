/*
 * Holds one field of a page info section as parsed from GraphQL JSON: a label, an info type, a
 * list of display styles and a value model. Jackson reads and writes it through the generated
 * serializer and deserializer named in the annotations, and the deserializer's field map also
 * answers getJsonFields. It can travel between Android components as a Parcelable, where
 * writeToParcel and the parcel constructor must use the same field order. It can also be turned
 * into the GraphQLPageInfoField model, which keeps only the label and the value.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLPageInfoFieldStyle;
import com.facebook.graphql.model.GraphQLPageInfoField;
import com.facebook.graphql.model.GraphQLPageInfoField$Builder;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One labelled field of a page info section: its label, kind, display styles and text value.
 */
@JsonSerialize(using = PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelSerializer.class)
@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Lets Parcel rebuild this model, for example when a section's field list is read back with
   * readArrayList.
   */
  public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel> CREATOR =
      new Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel>() {
        @Override
        public PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel createFromParcel(Parcel parcel) {
          return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel(parcel);
        }

        @Override
        public PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel[] newArray(int size) {
          return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel[size];
        }
      };

  @JsonProperty("label")
  @Nullable
  String label;
  @JsonProperty("info_type")
  @Nullable
  String infoType;
  @JsonProperty("style_list")
  @Nullable
  ImmutableList<GraphQLPageInfoFieldStyle> styleList;
  @JsonProperty("value")
  @Nullable
  PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel value;

  public PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: label, infoType, styleList, value; reordering
   * either side shifts every later read. A null string or list written on the other side reads
   * back as null.
   */
  protected PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel(Parcel parcel) {
    this.label = parcel.readString();
    this.infoType = parcel.readString();
    this.styleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPageInfoFieldStyle.class.getClassLoader()));
    // readParcelable needs a class loader that can find ValueModel, since the parcel names the
    // concrete class it must create.
    this.value = parcel.readParcelable(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel.class.getClassLoader());
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @Nullable
  public String getInfoType() {
    return infoType;
  }

  @Nullable
  public ImmutableList<GraphQLPageInfoFieldStyle> getStyleList() {
    return styleList;
  }

  @Nullable
  public PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel$ValueModel getValue() {
    return value;
  }

  /** The label becomes the field's title; the value its text with entities. */
  @Deprecated
  public GraphQLPageInfoField toGraphQLPageInfoField() {
    // infoType and styleList have no counterpart in the built field and are dropped.
    GraphQLPageInfoField$Builder builder = new GraphQLPageInfoField$Builder();
    builder.setTitle(this.label);
    // A null value leaves the builder's value unset instead of failing.
    if (this.value != null) {
      builder.setValue(this.value.toGraphQLTextWithEntities());
    }
    return builder.build();
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(label);
    parcel.writeString(infoType);
    parcel.writeList(styleList);
    parcel.writeParcelable(value, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the style list and the value model
    // with this object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModel_FieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether to descend; value is the only nested model, so the label, info
    // type and style list are not visited. afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("value", "value", value, this);
    }
    visitor.afterVisitModel(this);
  }
}
