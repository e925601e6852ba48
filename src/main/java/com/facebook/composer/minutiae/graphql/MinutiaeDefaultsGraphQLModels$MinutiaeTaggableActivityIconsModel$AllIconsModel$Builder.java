package com.facebook.composer.minutiae.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel: set the fields, then build.
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconsModel$AllIconsModel$Builder {
    public int count;
    public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> nodes;

}
