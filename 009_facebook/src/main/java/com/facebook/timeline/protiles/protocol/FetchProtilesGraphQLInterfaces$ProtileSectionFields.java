/*
 * Reads one profile tile section: its icon, title, subtitle, footer and section type, and the
 * views inside it, filtered by view_styles. Every getter is nullable, including the views
 * connection that leads down to each view's items.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileSectionFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileSectionFields$Footer getFooter();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileSectionFields$IconImage getIconImage();

    @Nullable
    GraphQLProfileTileSectionType getProfileTileSectionType();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileViewsConnectionFields getProfileTileViews();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileSectionFields$Subtitle getSubtitle();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileSectionFields$Title getTitle();
}
