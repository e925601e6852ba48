/*
 * Start of the cover carousel path: from the media set page to its media connection and then to
 * each cover media item.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSet extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetPageFields getTimelineCoverCarouselMediaset();
}
