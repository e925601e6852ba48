/*
 * Collects the nine values of a taggable object edge in public mutable fields and hands itself to
 * the edge model's constructor on build. Each setter stores its argument unchanged, nulls
 * included, and returns the same builder, so calls can be chained in any order. Fields left unset
 * stay null or false.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel: set the fields, then build.
 */
public final class FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder {
    /**
     * Public fields, so code can also assign them directly without a setter; nothing here checks
     * their values.
     */
    public String cursor;
    public String displayName;
    public boolean showAttachmentPreview;
    public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> customIconSuggestions;
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge;
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel node;
    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel subtext;
    public boolean isSuggestion;
    public String suggestionData;


    /**
     * For example, new Builder().setCursor(c).setDisplayName(n).build() leaves the seven other
     * fields at null or false.
     */
    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder setCursor(String cursor) {
        this.cursor = cursor;
        return this;
    }

    /**
     * Keeps the given list reference itself; no copy is made here.
     */
    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder setCustomIconSuggestions(ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> customIconSuggestions) {
        this.customIconSuggestions = customIconSuggestions;
        return this;
    }

    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder setIconImageLarge(ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge) {
        this.iconImageLarge = iconImageLarge;
        return this;
    }

    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder setNode(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel node) {
        this.node = node;
        return this;
    }

    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder setShowAttachmentPreview(boolean showAttachmentPreview) {
        this.showAttachmentPreview = showAttachmentPreview;
        return this;
    }

    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder setSubtext(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel subtext) {
        this.subtext = subtext;
        return this;
    }

    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder setIsSuggestion(boolean isSuggestion) {
        this.isSuggestion = isSuggestion;
        return this;
    }

    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$Builder setSuggestionData(String suggestionData) {
        this.suggestionData = suggestionData;
        return this;
    }

    /**
     * Passes this builder to the edge model's constructor, which decides what the model keeps from
     * these fields. The builder stays usable, so calling build again after more setters gives a
     * second model from the new values.
     */
    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel build() {
        return new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel(this);
    }
}
