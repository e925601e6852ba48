/*
 * Holds up to three facepile images, each returned by its own nullable getter rather than in a
 * list.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields extends Parcelable, GraphQLVisitableModel {
    /**
     * Any of the three may be null on its own, so code must not assume the set images come in an
     * unbroken order.
     */
    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getFirstImage();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getSecondImage();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getThirdImage();
}
