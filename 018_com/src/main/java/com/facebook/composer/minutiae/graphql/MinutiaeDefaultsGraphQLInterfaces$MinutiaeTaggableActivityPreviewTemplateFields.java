/*
 * Six nullable preview templates, all of type MinutiaePreviewTemplate, that
 * MinutiaeTaggableActivity takes in alongside its field interfaces. Unlike the sibling interfaces
 * here, it extends only Parcelable and GraphQLVisitableModel, not GraphQLPersistableNode.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityPreviewTemplateFields extends Parcelable, GraphQLVisitableModel {
    /**
     * The declaration order does not follow the numbering; implementers may define the methods in
     * any order.
     */
    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate getFourthPreviewTemplate();

    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate getFifthPreviewTemplate();

    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate getSixthPreviewTemplate();

    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate getFirstPreviewTemplate();

    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate getSecondPreviewTemplate();

    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaePreviewTemplate getThirdPreviewTemplate();
}
