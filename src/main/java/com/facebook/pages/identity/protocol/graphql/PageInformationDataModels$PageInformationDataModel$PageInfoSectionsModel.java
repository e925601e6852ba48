/*
 * Holds one info section of a page, which is an optional list of field models. Jackson maps it
 * through the generated serializer and deserializer, the deserializer's map backs getJsonFields,
 * and Android parcels carry it with the field list as its only content. The deprecated converter
 * builds a GraphQLPageInfoSection by mapping each field model, and accept hands the list to a
 * GraphQL visitor as a list field.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLPageInfoSection;
import com.facebook.graphql.model.GraphQLPageInfoSection$Builder;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModelSerializer.class)
@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Used, for example, when a page model's section list is read back from a parcel.
   */
  public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel> CREATOR =
      new Parcelable.Creator<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel>() {
        @Override
        public PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel createFromParcel(Parcel parcel) {
          return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel(parcel);
        }

        @Override
        public PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel[] newArray(int size) {
          return new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel[size];
        }
      };
  @JsonProperty("fields")
  @Nullable
  ImmutableList<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel> fields;

  public PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel() {
  }

  @Nullable
  public ImmutableList<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel> getFields() {
    return fields;
  }

  /** The section with each of its fields converted; no fields gives none. */
  @Deprecated
  public GraphQLPageInfoSection toGraphQLPageInfoSection() {
    GraphQLPageInfoSection$Builder builder = new GraphQLPageInfoSection$Builder();
    // A null list leaves the builder's fields unset; an empty list gives an empty list.
    if (this.fields != null) {
      // Iterables.transform only builds a lazy view; ImmutableList.copyOf runs the mapping once
      // per field and throws if it yields a null element. The mapping object receives this section
      // as its constructor argument.
      builder.setFields(ImmutableList.copyOf(Iterables.transform(this.fields,
          new PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$1(this))));
    }
    return builder.build();
  }

  protected PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel(Parcel parcel) {
    // The class loader must find FieldsModel so each list element can be rebuilt through its
    // CREATOR; a list written as null reads back as null before it reaches the helper.
    this.fields = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel$FieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList stores each field model together with its class name, which the reading side needs
    // to pick the right creator.
    parcel.writeList(fields);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageInformationDataModels_PageInformationDataModel_PageInfoSectionsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The field list is the only thing visited; afterVisitModel follows whether or not
      // visitModel allowed the descent.
      visitor.visitListField("fields", "fields", fields, this);
    }
    visitor.afterVisitModel(this);
  }
}
