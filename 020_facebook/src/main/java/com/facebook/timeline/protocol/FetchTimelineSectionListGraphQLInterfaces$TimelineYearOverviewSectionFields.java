/*
 * A persistable, visitable section that adds a nullable overview and a year to the basic section
 * fields.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewSectionFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, FetchTimelineSectionGraphQLInterfaces$TimelineSectionBasicFields {
    @Nullable
    FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewFields getOverview();

    /**
     * Returns a primitive int, so a value is always present and there is no null case to check.
     */
    int getYear();
}
