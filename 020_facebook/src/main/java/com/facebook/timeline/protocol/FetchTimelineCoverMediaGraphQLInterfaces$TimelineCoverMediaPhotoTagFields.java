/*
 * A photo tag on cover media, reduced to its location, which is given as convertible Vect2 fields
 * like the media's focus.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleVect2Fields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaPhotoTagFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getLocation();
}
