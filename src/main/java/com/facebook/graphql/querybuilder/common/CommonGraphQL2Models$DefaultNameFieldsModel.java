/*
 * Structured-name model that holds a text, a locale and a list of name-part models. It is loaded
 * from JSON, passed through Android parcels and walked by GraphQL visitors. Unlike the other
 * models in this package, it implements Parcelable and GraphQLVisitableModel directly rather than
 * a CommonGraphQL2Interfaces contract. Parceling writes the text, the locale and then the part
 * list, and the Parcel constructor reads them back in that order, turning the list into an
 * ImmutableList.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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
 * A structured name: its text, its locale and the parts of it.
 */
@JsonSerialize(using = CommonGraphQL2Models_DefaultNameFieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultNameFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultNameFieldsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances through the Parcel constructor; newArray gives a typed array so casts to
   * the model array succeed.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultNameFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultNameFieldsModel>() {
    @Override
    public CommonGraphQL2Models$DefaultNameFieldsModel createFromParcel(Parcel parcel) {
      return new CommonGraphQL2Models$DefaultNameFieldsModel(parcel);
    }

    @Override
    public CommonGraphQL2Models$DefaultNameFieldsModel[] newArray(int size) {
      return new CommonGraphQL2Models$DefaultNameFieldsModel[size];
    }
  };
  @JsonProperty("text")
  @Nullable
  String text;
  @JsonProperty("locale")
  @Nullable
  String locale;
  /**
   * Each element is a name-part model, which is itself parcelable so the whole list can go through
   * writeList.
   */
  @JsonProperty("parts")
  @Nullable
  ImmutableList<CommonGraphQL2Models$DefaultNamePartFieldsModel> parts;

  public CommonGraphQL2Models$DefaultNameFieldsModel() {
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public String getLocale() {
    return locale;
  }

  @Nullable
  public ImmutableList<CommonGraphQL2Models$DefaultNamePartFieldsModel> getParts() {
    return parts;
  }

  protected CommonGraphQL2Models$DefaultNameFieldsModel(Parcel parcel) {
    this.text = parcel.readString();
    this.locale = parcel.readString();
    // readArrayList needs the part model's class loader because writeList stores each element as a
    // Parcelable tagged with its class name.
    this.parts = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommonGraphQL2Models$DefaultNamePartFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
    parcel.writeString(locale);
    // Must stay the last write, after text and locale, because the constructor reads the list
    // last.
    parcel.writeList(parts);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same parts list and the same part models, so a change to
    // a part's fields shows in both.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommonGraphQL2Models_DefaultNameFieldsModelDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Reported as Name, which lets a visitor tell this model apart from its NamePart elements.
    return GraphQLObjectType.ObjectType.Name;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
      visitor.visitStringField("locale", "locale", locale, this);
      // The parts list goes to the visitor as a whole; whether the visitor walks each part is up
      // to the visitor.
      visitor.visitListField("parts", "parts", parts, this);
    }
    visitor.afterVisitModel(this);
  }
}
