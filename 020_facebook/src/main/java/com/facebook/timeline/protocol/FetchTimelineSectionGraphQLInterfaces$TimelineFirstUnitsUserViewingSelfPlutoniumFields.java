/*
 * Declares a parcelable, visitable GraphQL model view whose only accessor returns an actor-fields
 * view.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserViewingSelfPlutoniumFields extends Parcelable, GraphQLVisitableModel {
    /**
     * Nullable, so callers must check for a missing actor before reading its fields.
     */
    @Nullable
    FetchTimelineSectionGraphQLInterfaces$TimelineFirstUnitsUserViewingSelfPlutoniumActorFields getActor();
}
