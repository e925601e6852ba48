/*
 * Holds one nullable text string that Jackson fills through the deserializer named on the class;
 * that deserializer also supplies the field map returned by getJsonFields. The value crosses
 * Android parcels as a single string, written by writeToParcel and read back by the parcel
 * constructor through CREATOR. A GraphQL model visitor sees it as the text field.
 */
package com.facebook.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The translated_message_for_viewer of a story: its text in the viewer's language.
 */
@JsonDeserialize(using = FetchTranslationsGraphQLModels_TranslatedStoryMessageModel_TranslatedMessageForViewerModelDeserializer.class)
@AutoGenJsonDeserializer
public final class FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel
    implements FetchTranslationsGraphQLInterfaces$TranslatedStoryMessage$TranslatedMessageForViewer, Cloneable {
  /**
   * Android looks up this static field to rebuild instances from a parcel, and each instance goes
   * through the parcel constructor.
   */
  public static final Parcelable.Creator<FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel> CREATOR =
      new Parcelable.Creator<FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel>() {
        @Override
        public FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel createFromParcel(Parcel parcel) {
          return new FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel(parcel);
        }

        @Override
        public FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel[] newArray(int size) {
          return new FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel[size];
        }
      };

  /**
   * Jackson leaves this null when the JSON has no text key.
   */
  @JsonProperty("text")
  @Nullable
  String text;

  public FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel() {
  }

  /**
   * Reads the single string that writeToParcel writes; a null text round-trips as null.
   */
  protected FetchTranslationsGraphQLModels$TranslatedStoryMessageModel$TranslatedMessageForViewerModel(Parcel parcel) {
    this.text = parcel.readString();
  }

  @Override
  @Nullable
  public String getText() {
    return text;
  }

  @Override
  public int describeContents() {
    // The parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy; because the class is Cloneable, Object.clone does not throw here.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map. Reaching that class first runs its static block,
    // which also registers it in the global cache.
    return FetchTranslationsGraphQLModels_TranslatedStoryMessageModel_TranslatedMessageForViewerModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // text is visited only when visitModel returns true, but afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
