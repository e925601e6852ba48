/*
 * Models a profile photo as a persistable, size-aware media item with a nullable album and uri.
 * Unlike the cover photo, it declares no preview payload or resolution variants.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLInterfaces$SizeAwareMedia;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, PhotosDefaultsGraphQLInterfaces$SizeAwareMedia {
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields$Album getAlbum();

    @Nullable
    String getUri();
}
