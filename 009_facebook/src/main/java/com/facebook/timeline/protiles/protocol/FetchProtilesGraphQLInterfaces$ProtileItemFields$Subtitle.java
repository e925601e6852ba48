/*
 * Holds the text of a tile item's subtitle; getText may return null.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileItemFields$Subtitle extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getText();
}
