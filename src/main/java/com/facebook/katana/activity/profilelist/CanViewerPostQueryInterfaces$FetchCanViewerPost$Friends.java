/*
 * Declares no members; any implementation must be both Parcelable and a GraphQLVisitableModel.
 */
package com.facebook.katana.activity.profilelist;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface CanViewerPostQueryInterfaces$FetchCanViewerPost$Friends extends Parcelable, GraphQLVisitableModel {
}
