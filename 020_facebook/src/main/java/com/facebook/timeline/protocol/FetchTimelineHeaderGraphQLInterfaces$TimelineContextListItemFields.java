/*
 * Describes one item of a timeline context list: its target type and item type, primary and
 * secondary images, nested views for the application, badge count, node, title and subtitle, and a
 * time and a url. Every getter except getTime is nullable, so callers check each one before use.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLTimelineContextListItemType;
import com.facebook.graphql.enums.GraphQLTimelineContextListTargetType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    GraphQLTimelineContextListTargetType getTargetType();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleImageFields getSecondaryImage();

    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Application getApplication();

    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$BadgeCount getBadgeCount();

    /**
     * The node view declares its own object type, ids, url, album and image, so the item and its
     * node can each carry a separate image.
     */
    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields getNode();

    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Title getTitle();

    @Nullable
    FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Subtitle getSubtitle();

  @Nullable
  GraphQLTimelineContextListItemType getTimelineContextListItemType();

  /**
   * Unlike its neighbours this returns a primitive long and is never null; its unit is not stated
   * here, so check the producer before treating it as a timestamp.
   */
  long getTime();

  @Nullable
  String getUrl();
}
