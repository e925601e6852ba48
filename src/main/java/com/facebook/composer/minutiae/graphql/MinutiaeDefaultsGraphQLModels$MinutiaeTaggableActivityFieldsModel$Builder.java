/*
 * Holds the fields of a MinutiaeTaggableActivityFieldsModel as public mutable members: four flags,
 * glyph and large-icon submodels, and four strings. Values are assigned to these fields directly,
 * and until then the booleans are false and the rest are null.
 */
package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$Builder {
    public boolean isLinkingVerb;
    public boolean supportsAudioSuggestions;
    public boolean supportsOfflinePosting;
    public boolean supportsFreeform;
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel glyph;
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel iconImageLarge;
    public String id;
    public String legacyApiId;
    public String presentParticiple;
    public String prompt;

}
