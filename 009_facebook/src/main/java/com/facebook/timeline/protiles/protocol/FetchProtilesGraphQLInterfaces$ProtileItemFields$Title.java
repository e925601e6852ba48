/*
 * Holds the text of a tile item's title; getText may return null.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileItemFields$Title extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
