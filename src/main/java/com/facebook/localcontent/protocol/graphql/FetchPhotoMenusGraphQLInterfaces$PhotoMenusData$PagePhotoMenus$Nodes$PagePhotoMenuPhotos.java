/*
 * Types a photo menu's photo set as parcelable and visitable, with its edges as a nullable Object.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPhotoMenusGraphQLInterfaces$PhotoMenusData$PagePhotoMenus$Nodes$PagePhotoMenuPhotos extends Parcelable, GraphQLVisitableModel {
  @Nullable
  Object getEdges();
}
