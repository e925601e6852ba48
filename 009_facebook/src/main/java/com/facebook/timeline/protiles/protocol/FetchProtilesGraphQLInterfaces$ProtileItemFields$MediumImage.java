/*
 * Holds the URI of the medium_image alias, sized by protile_item_medium_image_size and requested
 * only with fetch_collage.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileItemFields$MediumImage extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getUri();
}
