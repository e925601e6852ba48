/*
 * Holds the query's answer for one story: a nullable id and a nullable nested translated-message
 * model, filled by Jackson through the deserializer named on the class. Parcels carry the id as a
 * string followed by the nested model as a parcelable, and the parcel constructor reads them back
 * in that order, so the two must change together. accept visits the id and then hands the nested
 * model to the visitor as a model field.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The result of the translation query: the story's id and its message translated for the viewer.
 */
@JsonDeserialize(using = FetchTranslationsGraphQLModels_TranslatedStoryMessageModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchTranslationsGraphQLModels$TranslatedStoryMessageModel
    implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<FetchTranslationsGraphQLModels$TranslatedStoryMessageModel> CREATOR =
      new Parcelable.Creator<FetchTranslationsGraphQLModels$TranslatedStoryMessageModel>() {
        @Override
        public FetchTranslationsGraphQLModels$TranslatedStoryMessageModel createFromParcel(Parcel parcel) {
          return new FetchTranslationsGraphQLModels$TranslatedStoryMessageModel(parcel);
        }

        @Override
        public FetchTranslationsGraphQLModels$TranslatedStoryMessageModel[] newArray(int size) {
          return new FetchTranslationsGraphQLModels$TranslatedStoryMessageModel[size];
        }
      };

  @JsonProperty("id")
  @Nullable
  String id;

  /**
   * Filled from the JSON key translated_message_for_viewer, which differs from the Java field
   * name; the deserializer's map ties the two together.
   */
  @JsonProperty("translated_message_for_viewer")
  @Nullable
  FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel translatedMessageForViewer;

  public FetchTranslationsGraphQLModels$TranslatedStoryMessageModel() {
  }

  protected FetchTranslationsGraphQLModels$TranslatedStoryMessageModel(Parcel parcel) {
    this.id = parcel.readString();
    // The nested class's loader lets the parcel find that model's CREATOR. A null written by
    // writeParcelable comes back as null.
    this.translatedMessageForViewer = (FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel) parcel.readParcelable(
        FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel getTranslatedMessageForViewer() {
    return translatedMessageForViewer;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    // flags passes through unchanged to the nested model.
    parcel.writeParcelable(translatedMessageForViewer, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow: the copy shares the same nested model object with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reaching the deserializer's map also runs its static block, which registers it in the global
    // cache.
    return FetchTranslationsGraphQLModels_TranslatedStoryMessageModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Both fields are visited only when visitModel returns true, with id before the nested model;
    // afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField(
          "translated_message_for_viewer", "translated_message_for_viewer",
          translatedMessageForViewer, this);
    }
    visitor.afterVisitModel(this);
  }
}
