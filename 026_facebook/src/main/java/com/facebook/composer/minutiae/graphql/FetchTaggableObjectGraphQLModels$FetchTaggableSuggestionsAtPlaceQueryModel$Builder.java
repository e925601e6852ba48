/*
 * Collects field values for a suggestions-at-place query model so that a changed copy can be made.
 * fromModel loads every field from an existing model, callers set fields either directly, since
 * they are public, or through the one chained setter, and build hands the builder to the model's
 * constructor. A builder made with new instead of fromModel starts with null references and false
 * booleans.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

import javax.annotation.Nullable;

public final class FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel$Builder {
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel allIcons;
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel glyph;
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge;
    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageSmall;
    @Nullable
    public String id;
    /**
     * A boolean, not a nullable value, so "not set" and false look the same.
     */
    public boolean isLinkingVerb;
    @Nullable
    public String legacyApiId;
    @Nullable
    public String presentParticiple;
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateAtPlace;
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateNoTags;
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateWithPeople;
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateWithPeopleAtPlace;
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateWithPerson;
    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel previewTemplateWithPersonAtPlace;
    @Nullable
    public String prompt;
    public boolean supportsAudioSuggestions;
    public boolean supportsOfflinePosting;
    @Nullable
    public FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel taggableActivitySuggestions;

    /**
     * Reads every field of model straight from it, so a null model throws NullPointerException.
     * Only references are copied, which means the builder and the source model share nested
     * objects such as glyph and the preview templates. For example,
     * fromModel(m).setTaggableActivitySuggestions(s).build() gives a model equal to m apart from
     * that one field.
     */
    public static FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel$Builder fromModel(FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel model) {
        FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel$Builder builder = new FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel$Builder();
        builder.glyph = model.glyph;
        builder.iconImageSmall = model.iconImageSmall;
        builder.iconImageLarge = model.iconImageLarge;
        builder.previewTemplateNoTags = model.previewTemplateNoTags;
        builder.previewTemplateAtPlace = model.previewTemplateAtPlace;
        builder.previewTemplateWithPerson = model.previewTemplateWithPerson;
        builder.previewTemplateWithPeople = model.previewTemplateWithPeople;
        builder.previewTemplateWithPersonAtPlace = model.previewTemplateWithPersonAtPlace;
        builder.previewTemplateWithPeopleAtPlace = model.previewTemplateWithPeopleAtPlace;
        builder.allIcons = model.allIcons;
        builder.id = model.id;
        builder.isLinkingVerb = model.isLinkingVerb;
        builder.legacyApiId = model.legacyApiId;
        builder.presentParticiple = model.presentParticiple;
        builder.prompt = model.prompt;
        builder.supportsAudioSuggestions = model.supportsAudioSuggestions;
        builder.supportsOfflinePosting = model.supportsOfflinePosting;
        builder.taggableActivitySuggestions = model.taggableActivitySuggestions;
        return builder;
    }

    /**
     * Returns this so calls can be chained before build. A null argument is stored as it is.
     */
    public FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel$Builder setTaggableActivitySuggestions(@Nullable FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel taggableActivitySuggestions) {
        this.taggableActivitySuggestions = taggableActivitySuggestions;
        return this;
    }

    /**
     * Passes the builder itself to the model constructor. The builder stays usable afterwards, so
     * build can be called more than once.
     */
    public FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel build() {
        return new FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel(this);
    }
}
