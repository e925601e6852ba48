/*
 * A parcelable, visitable title model with one nullable text accessor.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewItemsFields$Title extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
