/*
 * Holds the URI of an item's image, requested square at protile_item_image_size; the URI may be
 * null.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileItemFields$Image extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getUri();
}
