/*
 * A parcelable, visitable GraphQL model that holds one nullable text string, used as the title of
 * a saved dashboard section. Jackson reads and writes it through the serializer and deserializer
 * classes named in its annotations. Android parcels carry the same single string, and accept
 * reports it to a visitor.
 */
package com.facebook.api.graphql;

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
 * Jackson uses the named serializer and deserializer classes in place of default bean handling,
 * and getJsonFields reads its key map from that same deserializer.
 */
@JsonSerialize(using = SaveDefaultsGraphQLModels_SavedDashboardSectionModel_TitleModelSerializer.class)
@JsonDeserialize(using = SaveDefaultsGraphQLModels_SavedDashboardSectionModel_TitleModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Static creator that Android uses to rebuild the model; createFromParcel calls the protected
   * parcel constructor.
   */
  public static final Parcelable.Creator<SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel> CREATOR = new Parcelable.Creator<SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel>() {
    @Override
    public SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel createFromParcel(Parcel parcel) {
      return new SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel(parcel);
    }

    @Override
    public SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel[] newArray(int size) {
      return new SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel[size];
    }
  };
  @JsonProperty("text")
  @Nullable
  String text;

  public SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel() {
  }

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Reads the one string that writeToParcel writes; a null text survives the round trip as null.
   */
  protected SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel(Parcel parcel) {
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  /**
   * Object.clone gives a field-by-field copy, so with only a String field the copy shares the same
   * immutable text.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SaveDefaultsGraphQLModels_SavedDashboardSectionModel_TitleModelDeserializer.jsonFieldMap;
  }

  /**
   * The text is visited only if visitModel returns true, and afterVisitModel is called either way.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
