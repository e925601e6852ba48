/*
 * Reads one tile item as selected by ProtileItemFields: title and subtitle text, three sizes of
 * the same image, the collage layout and the linked node. Every getter is nullable. Collage layout
 * and medium image are requested only when fetch_collage is set.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileItemFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemFields$CollageLayout getCollageLayout();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemFields$Image getImage();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemFields$LargeImage getLargeImage();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemFields$MediumImage getMediumImage();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemFields$Node getNode();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemFields$Subtitle getSubtitle();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemFields$Title getTitle();
}
