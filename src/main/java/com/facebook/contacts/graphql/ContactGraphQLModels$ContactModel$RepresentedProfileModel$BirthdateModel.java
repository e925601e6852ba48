/*
 * Holds a profile's birthday as two ints, day and month, with no year. Jackson fills it through
 * the named deserializer and writes it back through the named serializer. Instances are also
 * written to and read from Parcels and walked by GraphQL model visitors. A fresh instance holds 0
 * for both values, since the no-argument constructor sets nothing.
 */
package com.facebook.contacts.graphql;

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

@JsonSerialize(using = ContactGraphQLModels_ContactModel_RepresentedProfileModel_BirthdateModelSerializer.class)
@JsonDeserialize(using = ContactGraphQLModels_ContactModel_RepresentedProfileModel_BirthdateModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances from a Parcel through the protected Parcel constructor. Android looks this
   * field up by name, so it must stay public, static and named CREATOR.
   */
  public static final Parcelable.Creator<ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel>() {
    @Override
    public ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel(parcel);
    }

    @Override
    public ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel[] newArray(int size) {
      return new ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel[size];
    }
  };
  @JsonProperty("day")
  int day;
  @JsonProperty("month")
  int month;

  public ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel() {
  }

  public int getDay() {
    return day;
  }

  public int getMonth() {
    return month;
  }

  /**
   * Reads day and then month, the order writeToParcel writes them. Both are bare ints with no
   * markers, so swapping the order on one side alone would silently exchange the two values.
   */
  protected ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel(Parcel parcel) {
    this.day = parcel.readInt();
    this.month = parcel.readInt();
  }

  /**
   * 0 means the model holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(day);
    parcel.writeInt(month);
  }

  /**
   * Shallow copy through Object.clone. With only int fields, the copy shares nothing with the
   * original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static field map, which every instance shares, instead of building
   * one per object.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContactGraphQLModels_ContactModel_RepresentedProfileModel_BirthdateModelDeserializer.jsonFieldMap;
  }

  /**
   * visitModel decides whether the two fields are visited at all. afterVisitModel runs either way,
   * so a visitor gets a closing call for each opening one.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("day", "day", day, this);
      visitor.visitIntField("month", "month", month, this);
    }
    visitor.afterVisitModel(this);
  }
}
