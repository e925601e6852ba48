/*
 * Empty interface tying Parcel writing and GraphQL visiting together for one model type.
 */
package com.facebook.stickers.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchStickersGraphQLInterfaces$FetchStoreStickerPackIdsQuery$StickerStore$AvailablePacks$Nodes extends Parcelable, GraphQLVisitableModel {
}
