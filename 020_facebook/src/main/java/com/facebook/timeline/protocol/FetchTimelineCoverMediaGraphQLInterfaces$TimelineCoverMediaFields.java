/*
 * Describes one cover media item: its id, object type, focus and tags, plus its image and
 * size-aware media fields through the inherited interfaces.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleVect2Fields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLInterfaces$SizeAwareMedia;

import javax.annotation.Nullable;

public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, PhotosDefaultsGraphQLInterfaces$SizeAwareMedia, FetchTimelineCoverMediaGraphQLInterfaces$CoverMediaResolutionsFields {
    @Nullable
    GraphQLObjectType getGraphqlObjectType();

    /**
     * Leads to the tag edges, each of which pairs a tag location with the tagged node.
     */
    @Nullable
    FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaTagFields getTags();

    @Nullable
    String getId();

    /**
     * Given as convertible Vect2 fields, the same shape as a photo tag's location.
     */
    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getFocus();
}
