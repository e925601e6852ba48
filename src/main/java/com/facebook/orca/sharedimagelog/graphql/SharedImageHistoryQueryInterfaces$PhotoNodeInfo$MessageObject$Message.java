/*
 * Marks a message object's message as parcelable and visitable; it declares nothing else.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface SharedImageHistoryQueryInterfaces$PhotoNodeInfo$MessageObject$Message extends Parcelable, GraphQLVisitableModel {
}
