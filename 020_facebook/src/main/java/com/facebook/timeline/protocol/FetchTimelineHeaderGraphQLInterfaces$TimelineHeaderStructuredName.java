/*
 * Represents a name both as display text and as a list of name parts.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultNamePartFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();

    /**
     * Annotated non-null even where getText is null, so the parts can be iterated without a check,
     * though the list may be empty.
     */
    @Nonnull
    ImmutableList<? extends CommonGraphQL2Interfaces$DefaultNamePartFields> getNameParts();
}
