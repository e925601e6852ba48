/*
 * Models a cover photo as a persistable, size-aware media item with convertible resolutions, and
 * adds a nullable album, uri and preview payload.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLInterfaces$SizeAwareMedia;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQLInterfaces$ConvertibleCoverPhotoResolutions;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, PhotosDefaultsGraphQLInterfaces$SizeAwareMedia, CoverPhotoGraphQLInterfaces$ConvertibleCoverPhotoResolutions {
    /**
     * This album type differs from the profile photo album; only the profile photo album declares
     * getName.
     */
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields$Album getAlbum();

    @Nullable
    String getUri();

    /**
     * Nullable, so rendering must still work when no preview payload is supplied.
     */
    @Nullable
    String getPreviewPayload();
}
