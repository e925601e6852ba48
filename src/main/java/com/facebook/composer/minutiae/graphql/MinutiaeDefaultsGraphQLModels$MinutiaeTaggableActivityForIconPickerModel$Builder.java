/*
 * Public mutable fields for an icon-picker activity model: its icon collection plus id,
 * legacyApiId, present participle and prompt, all null until assigned.
 */
package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel$Builder {
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel allIcons;
    public String id;
    public String legacyApiId;
    public String presentParticiple;
    public String prompt;

}
