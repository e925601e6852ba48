/*
 * A parcelable, visitable item that combines an optional node, image, id and title. Every accessor
 * is marked nullable, so callers must check each one before use. The node and title types are the
 * Node and Title interfaces declared alongside.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewItemsFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewItemsFields$Node getNode();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage();

    @Nullable
    String getId();

    @Nullable
    FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewItemsFields$Title getTitle();
}
