/*
 * Marker for a portrait cover resolution model; it is parcelable and visitable and declares no
 * methods.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface CoverPhotoGraphQLInterfaces$PortraitCoverPhotoResolution extends Parcelable, GraphQLVisitableModel {
}
