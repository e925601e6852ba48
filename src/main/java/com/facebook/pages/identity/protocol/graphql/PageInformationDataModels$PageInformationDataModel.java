/*
 * Holds what a page states about itself as one GraphQL result: id and name, ownership, location,
 * place flags and type, closure status, opening hours, websites, e-mail addresses, business info,
 * payment options and info sections. Jackson fills and writes the fields by their JSON names
 * through the generated deserializer and serializer, and the deserializer's static map also
 * answers getJsonFields. For passing between Android components, writeToParcel and the parcel
 * constructor move all fifteen fields in one fixed order. accept lets a GraphQL visitor descend
 * into the four nested-model fields.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.facebook.graphql.enums.GraphQLPermanentlyClosedStatus;
import com.facebook.graphql.enums.GraphQLPlaceType;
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
 * What a page tells about itself (the PageInformationData fragment): its name, place and
 * location, opening hours, websites and e-mail addresses, business info, payment options and
 * info sections.
 */
@JsonSerialize(using = PageInformationDataModels_PageInformationDataModelSerializer.class)
@JsonDeserialize(using = PageInformationDataModels_PageInformationDataModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PageInformationDataModels$PageInformationDataModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds a page model from a parcel positioned at data that writeToParcel produced.
   */
  public static final Parcelable.Creator<PageInformationDataModels$PageInformationDataModel> CREATOR =
      new Parcelable.Creator<PageInformationDataModels$PageInformationDataModel>() {
        @Override
        public PageInformationDataModels$PageInformationDataModel createFromParcel(Parcel parcel) {
          return new PageInformationDataModels$PageInformationDataModel(parcel);
        }

        @Override
        public PageInformationDataModels$PageInformationDataModel[] newArray(int size) {
          return new PageInformationDataModels$PageInformationDataModel[size];
        }
      };

  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * Primitive flags stay false when the model is built with the no-arg constructor and nothing
   * sets them.
   */
  @JsonProperty("is_owned")
  boolean isOwned;
  @JsonProperty("location")
  @Nullable
  PageInformationDataModels$PageInformationDataModel$LocationModel location;
  @JsonProperty("expressed_as_place")
  boolean expressedAsPlace;
  @JsonProperty("permanently_closed_status")
  @Nullable
  GraphQLPermanentlyClosedStatus permanentlyClosedStatus;
  @JsonProperty("place_type")
  @Nullable
  GraphQLPlaceType placeType;
  @JsonProperty("is_permanently_closed")
  boolean isPermanentlyClosed;
  @JsonProperty("is_always_open")
  boolean isAlwaysOpen;
  @JsonProperty("hours")
  @Nullable
  ImmutableList<PageInformationDataModels$PageInformationDataModel$HoursModel> hours;
  @JsonProperty("websites")
  @Nullable
  ImmutableList<String> websites;
  @JsonProperty("email_addresses")
  @Nullable
  ImmutableList<String> emailAddresses;
  @JsonProperty("business_info")
  @Nullable
  ImmutableList<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel> businessInfo;
  @JsonProperty("page_payment_options")
  @Nullable
  ImmutableList<GraphQLPagePaymentOption> pagePaymentOptions;
  @JsonProperty("page_info_sections")
  @Nullable
  ImmutableList<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel> pageInfoSections;

  /**
   * Leaves every reference null and every flag false until something sets them.
   */
  public PageInformationDataModels$PageInformationDataModel() {
  }

  /**
   * Must mirror writeToParcel step for step; a new field has to be added at the same position on
   * both sides, or every later read picks up the wrong bytes.
   */
  protected PageInformationDataModels$PageInformationDataModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    // Each boolean travels as one byte: 1 reads back as true and any other byte as false, so a
    // written 0 gives false.
    this.isOwned = parcel.readByte() == 1;
    this.location = parcel.readParcelable(PageInformationDataModels$PageInformationDataModel$LocationModel.class.getClassLoader());
    this.expressedAsPlace = parcel.readByte() == 1;
    // The enums travel as Java serializable objects; a null written on the other side reads back
    // as null and the cast passes it through.
    this.permanentlyClosedStatus = (GraphQLPermanentlyClosedStatus) parcel.readSerializable();
    this.placeType = (GraphQLPlaceType) parcel.readSerializable();
    this.isPermanentlyClosed = parcel.readByte() == 1;
    this.isAlwaysOpen = parcel.readByte() == 1;
    // Each list read uses the class loader of its element type so parcelled models can be found;
    // websites and e-mail addresses hold plain strings.
    this.hours = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageInformationDataModels$PageInformationDataModel$HoursModel.class.getClassLoader()));
    this.websites = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.emailAddresses = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    this.businessInfo = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageInformationDataModels$PageInformationDataModel$BusinessInfoModel.class.getClassLoader()));
    this.pagePaymentOptions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPagePaymentOption.class.getClassLoader()));
    this.pageInfoSections = ImmutableListHelper.toImmutableList(parcel.readArrayList(PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel.class.getClassLoader()));
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public boolean isOwned() {
    return isOwned;
  }

  @Nullable
  public PageInformationDataModels$PageInformationDataModel$LocationModel getLocation() {
    return location;
  }

  public boolean getExpressedAsPlace() {
    return expressedAsPlace;
  }

  @Nullable
  public GraphQLPermanentlyClosedStatus getPermanentlyClosedStatus() {
    return permanentlyClosedStatus;
  }

  @Nullable
  public GraphQLPlaceType getPlaceType() {
    return placeType;
  }

  public boolean isPermanentlyClosed() {
    return isPermanentlyClosed;
  }

  public boolean isAlwaysOpen() {
    return isAlwaysOpen;
  }

  @Nullable
  public ImmutableList<PageInformationDataModels$PageInformationDataModel$HoursModel> getHours() {
    return hours;
  }

  @Nullable
  public ImmutableList<String> getWebsites() {
    return websites;
  }

  @Nullable
  public ImmutableList<String> getEmailAddresses() {
    return emailAddresses;
  }

  @Nullable
  public ImmutableList<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel> getBusinessInfo() {
    return businessInfo;
  }

  @Nullable
  public ImmutableList<GraphQLPagePaymentOption> getPagePaymentOptions() {
    return pagePaymentOptions;
  }

  @Nullable
  public ImmutableList<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel> getPageInfoSections() {
    return pageInfoSections;
  }

  @Override
  public int describeContents() {
    // 0 means nothing in the parcel is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order is the contract the parcel constructor reads by: two strings, a flag, location, a
    // flag, two enums, two flags, then six lists.
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeByte((byte) (isOwned ? 1 : 0));
    // flags is passed down so the location model writes with the same parcelable flags.
    parcel.writeParcelable(location, flags);
    parcel.writeByte((byte) (expressedAsPlace ? 1 : 0));
    parcel.writeSerializable(permanentlyClosedStatus);
    parcel.writeSerializable(placeType);
    parcel.writeByte((byte) (isPermanentlyClosed ? 1 : 0));
    parcel.writeByte((byte) (isAlwaysOpen ? 1 : 0));
    parcel.writeList(hours);
    parcel.writeList(websites);
    parcel.writeList(emailAddresses);
    parcel.writeList(businessInfo);
    parcel.writeList(pagePaymentOptions);
    parcel.writeList(pageInfoSections);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the lists and the location model are shared with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The map is built once when the deserializer class loads, so every model returns the same
    // unmodifiable instance.
    return PageInformationDataModels_PageInformationDataModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns true the visitor sees location as a model and hours, business info
    // and sections as lists; strings, flags, enums and the string and enum lists are not visited.
    // afterVisitModel is called in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("location", "location", location, this);
      visitor.visitListField("hours", "hours", hours, this);
      visitor.visitListField("business_info", "business_info", businessInfo, this);
      visitor.visitListField("page_info_sections", "page_info_sections", pageInfoSections, this);
    }
    visitor.afterVisitModel(this);
  }
}
