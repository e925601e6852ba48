/*
 * Declares a parcelable, visitable GraphQL model view that exposes a timeline's first-section
 * connection.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionGraphQLInterfaces$TimelineFirstSection extends Parcelable, GraphQLVisitableModel {
    /**
     * Callers must handle null, since the connection may be absent.
     */
    @Nullable
    GraphQLTimelineSectionsConnection getFirstSection();
}
