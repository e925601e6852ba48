/*
 * The cover carousel media set page; its only accessor leads to the paged media connection, which
 * may be null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetPageFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaSetMediaConnectionFields getMedia();
}
