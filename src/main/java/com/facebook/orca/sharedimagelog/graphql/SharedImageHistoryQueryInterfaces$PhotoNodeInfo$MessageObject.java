/*
 * A photo node's message object: parcelable and visitable, with a primary key that may be null.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface SharedImageHistoryQueryInterfaces$PhotoNodeInfo$MessageObject extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getPrimaryKey();
}
