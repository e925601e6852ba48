/*
 * Holds a contact's name as display text plus one parts model that describes a range of that text.
 * The named serializer and deserializer map it to and from JSON; it is also passed through Parcels
 * and walked by GraphQL model visitors. Both fields may be null.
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
import javax.annotation.Nullable;

@JsonSerialize(using = ContactGraphQLModels_ContactNameModelSerializer.class)
@JsonDeserialize(using = ContactGraphQLModels_ContactNameModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$ContactNameModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<ContactGraphQLModels$ContactNameModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$ContactNameModel>() {
    @Override
    public ContactGraphQLModels$ContactNameModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$ContactNameModel(parcel);
    }

    @Override
    public ContactGraphQLModels$ContactNameModel[] newArray(int size) {
      return new ContactGraphQLModels$ContactNameModel[size];
    }
  };
  @JsonProperty("text")
  @Nullable
  String text;
  @JsonProperty("parts")
  @Nullable
  ContactGraphQLModels$ContactNameModel$PartsModel parts;

  public ContactGraphQLModels$ContactNameModel() {
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public ContactGraphQLModels$ContactNameModel$PartsModel getParts() {
    return parts;
  }

  /**
   * Reads text and then parts, in writeToParcel's order. The parts model is loaded with its own
   * class's loader and comes back null when it was written as null.
   */
  protected ContactGraphQLModels$ContactNameModel(Parcel parcel) {
    this.text = parcel.readString();
    this.parts = (ContactGraphQLModels$ContactNameModel$PartsModel) parcel.readParcelable(ContactGraphQLModels$ContactNameModel$PartsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
    parcel.writeParcelable(parts, flags);
  }

  /**
   * Shallow: the copy shares the same parts object with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Hands back the deserializer's shared static field map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContactGraphQLModels_ContactNameModelDeserializer.jsonFieldMap;
  }

  /**
   * The text is visited as a string and the parts as a nested model the visitor may descend into.
   * afterVisitModel runs either way.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
      visitor.visitModelField("parts", "parts", parts, this);
    }
    visitor.afterVisitModel(this);
  }
}
