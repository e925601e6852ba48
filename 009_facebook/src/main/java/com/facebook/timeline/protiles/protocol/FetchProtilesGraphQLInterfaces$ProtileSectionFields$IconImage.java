/*
 * Holds the URI of a section's icon, requested at the scale given by icon_scale.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileSectionFields$IconImage extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getUri();
}
