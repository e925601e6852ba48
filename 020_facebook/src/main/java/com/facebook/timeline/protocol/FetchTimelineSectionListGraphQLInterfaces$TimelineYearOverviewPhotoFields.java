/*
 * A parcelable, visitable, persistable photo that is also size-aware media, with accessors for the
 * full image, the main image and the thumbnail. Each accessor is marked nullable, so any one image
 * may be absent while the others are present.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLInterfaces$SizeAwareMedia;

import javax.annotation.Nullable;

public interface FetchTimelineSectionListGraphQLInterfaces$TimelineYearOverviewPhotoFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, PhotosDefaultsGraphQLInterfaces$SizeAwareMedia {
    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getFullImage();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getThumbnail();
}
