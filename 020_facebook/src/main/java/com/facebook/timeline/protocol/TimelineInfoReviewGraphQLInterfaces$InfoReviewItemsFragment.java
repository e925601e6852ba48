package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment$Edges> getEdges();

    @Nullable
    TimelineInfoReviewGraphQLInterfaces$InfoReviewOverflowLink getOverflowLink();
}
