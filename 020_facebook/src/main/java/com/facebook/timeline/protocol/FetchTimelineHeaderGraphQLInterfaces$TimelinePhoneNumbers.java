/*
 * Exposes all of a user's phones as a non-null Guava ImmutableList of phone entries, which can be
 * iterated without a null check but may be empty.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneNumbers extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelinePhoneFields> getAllPhones();
}
