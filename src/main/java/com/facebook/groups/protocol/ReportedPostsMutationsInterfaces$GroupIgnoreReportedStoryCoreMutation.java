/*
 * Result type of GroupIgnoreReportedStoryCoreMutation; it is Parcelable and visitable and declares
 * nothing of its own.
 */
package com.facebook.groups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ReportedPostsMutationsInterfaces$GroupIgnoreReportedStoryCoreMutation extends Parcelable, GraphQLVisitableModel {
}
