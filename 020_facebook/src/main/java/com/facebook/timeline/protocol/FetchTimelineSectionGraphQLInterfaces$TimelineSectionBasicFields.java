/*
 * Declares a persistable, parcelable, visitable GraphQL model view giving a timeline section's
 * identifier and label.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineSectionGraphQLInterfaces$TimelineSectionBasicFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    /**
     * Either accessor may return null, so callers must not assume a section has an id or label.
     */
    @Nullable
    String getSectionId();

    @Nullable
    String getSectionLabel();
}
