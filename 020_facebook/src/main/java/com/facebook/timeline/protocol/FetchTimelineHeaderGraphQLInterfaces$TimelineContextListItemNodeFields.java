/*
 * Gives the node behind a context list item as a parcelable, persistable and visitable model, with
 * a nullable object type, node id, url, legacy story id, album and image.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    GraphQLObjectType getObjectType();

    @Nullable
    String getNodeId();

    @Nullable
    String getUrl();

    @Nullable
    String getLegacyApiStoryId();

    /**
     * The album view is a persistable node that declares no getters of its own.
     */
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields$Album getAlbum();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage();
}
