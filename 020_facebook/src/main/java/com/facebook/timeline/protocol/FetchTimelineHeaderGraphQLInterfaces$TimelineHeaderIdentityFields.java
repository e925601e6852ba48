package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderIdentityFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderStructuredName getStructuredName();

    @Nullable
    String getDisplayName();

    @Nullable
    String getAlternateName();

    @Nullable
    String getProfileUrl();

    /**
     * The four flags are primitives and never null, while every name and URL field may be null.
     */
    boolean isMessengerUser();

    boolean isEmployee();

    boolean isMemorialized();

    boolean isPrivate();
}
