/*
 * Describes one phone entry as a nullable phone type enum and a nullable number view, so each part
 * needs a null check before use.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLPhoneType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    GraphQLPhoneType getPhoneType();

    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields$PhoneNumber getPhoneNumber();
}
