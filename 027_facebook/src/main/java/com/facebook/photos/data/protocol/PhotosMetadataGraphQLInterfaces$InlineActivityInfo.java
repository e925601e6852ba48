/*
 * Describes an inline activity on a photo as a parcelable, visitable GraphQL model. Its id,
 * object, taggable activity preview template and icon may each be null.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityPreviewTemplateFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$InlineActivityInfo extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getId();

    @Nullable
    PhotosMetadataGraphQLInterfaces$InlineActivityObject getObject();

    /**
     * Returns a type from the composer minutiae GraphQL interfaces rather than one from this
     * package.
     */
    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityPreviewTemplateFields getTaggableActivity();

    @Nullable
    PhotosMetadataGraphQLInterfaces$InlineActivityInfo$TaggableActivityIcon getTaggableActivityIcon();
}
