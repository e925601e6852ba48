/*
 * Wraps the photo of a recent-photo entry and exposes only a nullable convertible image, which
 * callers must check before use.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields$Photo extends Parcelable, GraphQLVisitableModel {
    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage();
}
