/*
 * Holds the URI of the large_image alias, requested square at protile_item_large_image_size.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileItemFields$LargeImage extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getUri();
}
