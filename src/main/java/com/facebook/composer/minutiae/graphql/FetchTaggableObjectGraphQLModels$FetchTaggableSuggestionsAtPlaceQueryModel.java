/*
 * Carries one taggable activity for the at-place suggestions answer: its glyph, two icon images,
 * six preview templates, all icons, text fields, three flags and the suggested objects. Instances
 * come from three paths. Jackson fills the annotated fields from JSON and skips unknown keys, a
 * builder copies its values field by field, and the parcel constructor reads back what
 * writeToParcel wrote. Only the suggestions have a getter here; the other fields are
 * package-visible. The parcel constructor and writeToParcel share one fixed field order, so a new
 * field must be added to both at the same position.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A taggable activity as the at-place suggestions query returns it: the activity's fields and
 * the objects suggested for it at the place.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel implements Parcelable {
  public static final Parcelable.Creator<FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel> CREATOR =
      new FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel$1();
  @JsonProperty("glyph")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel glyph;
  @JsonProperty("icon_image_small")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageSmall;
  @JsonProperty("icon_image_large")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge;
  @JsonProperty("preview_template_no_tags")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateNoTags;
  @JsonProperty("preview_template_at_place")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateAtPlace;
  @JsonProperty("preview_template_with_person")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateWithPerson;
  @JsonProperty("preview_template_with_people")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateWithPeople;
  @JsonProperty("preview_template_with_person_at_place")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateWithPersonAtPlace;
  @JsonProperty("preview_template_with_people_at_place")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateWithPeopleAtPlace;
  @JsonProperty("all_icons")
  @Nullable
  MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel allIcons;
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * Primitive flags, unlike the other fields, cannot be null: an answer without is_linking_verb,
   * supports_audio_suggestions or supports_offline_posting leaves them at Java's default of false.
   */
  @JsonProperty("is_linking_verb")
  boolean isLinkingVerb;
  @JsonProperty("legacy_api_id")
  @Nullable
  String legacyApiId;
  @JsonProperty("present_participle")
  @Nullable
  String presentParticiple;
  @JsonProperty("prompt")
  @Nullable
  String prompt;
  @JsonProperty("supports_audio_suggestions")
  boolean supportsAudioSuggestions;
  @JsonProperty("supports_offline_posting")
  boolean supportsOfflinePosting;
  @JsonProperty("taggable_activity_suggestions")
  @Nullable
  FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel taggableActivitySuggestions;

  /**
   * No-argument constructor, so Jackson can create an empty instance before it sets the annotated
   * fields.
   */
  public FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel() {
  }

  /**
   * Copies all eighteen fields from the builder by reference. Reassigning a builder field
   * afterwards does not affect this instance, but nested models are shared rather than duplicated.
   */
  FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel(FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel$Builder builder) {
    this.glyph = builder.glyph;
    this.iconImageSmall = builder.iconImageSmall;
    this.iconImageLarge = builder.iconImageLarge;
    this.previewTemplateNoTags = builder.previewTemplateNoTags;
    this.previewTemplateAtPlace = builder.previewTemplateAtPlace;
    this.previewTemplateWithPerson = builder.previewTemplateWithPerson;
    this.previewTemplateWithPeople = builder.previewTemplateWithPeople;
    this.previewTemplateWithPersonAtPlace = builder.previewTemplateWithPersonAtPlace;
    this.previewTemplateWithPeopleAtPlace = builder.previewTemplateWithPeopleAtPlace;
    this.allIcons = builder.allIcons;
    this.id = builder.id;
    this.isLinkingVerb = builder.isLinkingVerb;
    this.legacyApiId = builder.legacyApiId;
    this.presentParticiple = builder.presentParticiple;
    this.prompt = builder.prompt;
    this.supportsAudioSuggestions = builder.supportsAudioSuggestions;
    this.supportsOfflinePosting = builder.supportsOfflinePosting;
    this.taggableActivitySuggestions = builder.taggableActivitySuggestions;
  }

  /**
   * Reads in writeToParcel's order. The ten nested parcelables come first: glyph, small and large
   * icons, the six preview templates, and all icons. Then come the id, the linking-verb byte,
   * legacy id, present participle and prompt, then the two support bytes, and last the
   * suggestions. Each nested read uses that model class's class loader to load the concrete type;
   * the casts only narrow the returned Parcelable.
   */
  protected FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel(Parcel in) {
    this.glyph = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel.class.getClassLoader());
    this.iconImageSmall = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) in.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.iconImageLarge = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) in.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    this.previewTemplateNoTags = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.previewTemplateAtPlace = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.previewTemplateWithPerson = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.previewTemplateWithPeople = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.previewTemplateWithPersonAtPlace = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.previewTemplateWithPeopleAtPlace = (MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel.class.getClassLoader());
    this.allIcons = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel) in.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel.class.getClassLoader());
    this.id = in.readString();
    // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and any byte
    // other than 1 reads back as false.
    this.isLinkingVerb = in.readByte() == 1;
    this.legacyApiId = in.readString();
    this.presentParticiple = in.readString();
    this.prompt = in.readString();
    this.supportsAudioSuggestions = in.readByte() == 1;
    this.supportsOfflinePosting = in.readByte() == 1;
    this.taggableActivitySuggestions = (FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel) in.readParcelable(FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel.class.getClassLoader());
  }

  /**
   * The objects suggested for the activity at the place.
   */
  @Nullable
  public FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel getSuggestions() {
    // Returns the stored instance itself, or null when the answer had no
    // taggable_activity_suggestions or it was parcelled as null.
    return taggableActivitySuggestions;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Null nested models and strings are written as nulls, so every slot is present and the reader's
   * fixed order still lines up. The flags are passed on to each nested model.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(glyph, flags);
    dest.writeParcelable(iconImageSmall, flags);
    dest.writeParcelable(iconImageLarge, flags);
    dest.writeParcelable(previewTemplateNoTags, flags);
    dest.writeParcelable(previewTemplateAtPlace, flags);
    dest.writeParcelable(previewTemplateWithPerson, flags);
    dest.writeParcelable(previewTemplateWithPeople, flags);
    dest.writeParcelable(previewTemplateWithPersonAtPlace, flags);
    dest.writeParcelable(previewTemplateWithPeopleAtPlace, flags);
    dest.writeParcelable(allIcons, flags);
    dest.writeString(id);
    // For example, isLinkingVerb true writes byte 1, which the parcel constructor turns back into
    // true by comparing with 1.
    dest.writeByte((byte) (isLinkingVerb ? 1 : 0));
    dest.writeString(legacyApiId);
    dest.writeString(presentParticiple);
    dest.writeString(prompt);
    dest.writeByte((byte) (supportsAudioSuggestions ? 1 : 0));
    dest.writeByte((byte) (supportsOfflinePosting ? 1 : 0));
    dest.writeParcelable(taggableActivitySuggestions, flags);
  }
}
