/*
 * Marks one page of shared photos as parcelable and visitable; it declares nothing else.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos$PhotoResult extends Parcelable, GraphQLVisitableModel {
}
