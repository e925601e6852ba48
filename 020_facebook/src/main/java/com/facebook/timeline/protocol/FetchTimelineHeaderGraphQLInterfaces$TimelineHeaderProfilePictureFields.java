/*
 * Holds a profile picture image and a flag that marks it as a silhouette.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePictureFields extends Parcelable, GraphQLVisitableModel {
    /**
     * A primitive boolean, so it is always set, while the image below may be null.
     */
    boolean getProfilePictureIsSilhouette();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePicture();
}
