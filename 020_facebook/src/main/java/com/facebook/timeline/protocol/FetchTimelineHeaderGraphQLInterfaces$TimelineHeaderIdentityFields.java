package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderIdentityFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName getStructuredName();

    @Nullable
    String getName();

    @Nullable
    String getAlternateName();

    /**
     * The four flags are primitives and never null, while every name field may be null.
     */
    boolean getIsPartial();

    boolean getIsVerified();

    boolean getIsWorkUser();

    boolean getIsMemorialized();
}
