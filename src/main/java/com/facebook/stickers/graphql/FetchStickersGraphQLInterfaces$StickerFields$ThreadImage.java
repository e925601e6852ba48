/*
 * Adds nothing beyond Parcelable and GraphQLVisitableModel, which it extends together.
 */
package com.facebook.stickers.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchStickersGraphQLInterfaces$StickerFields$ThreadImage extends Parcelable, GraphQLVisitableModel {
}
