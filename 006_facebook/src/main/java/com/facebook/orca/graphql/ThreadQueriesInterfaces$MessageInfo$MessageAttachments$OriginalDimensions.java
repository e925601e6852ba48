/*
 * Empty type that merges the image and video dimension types, so one value can be used wherever
 * either is expected, with no members of its own.
 */
package com.facebook.orca.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ThreadQueriesInterfaces$MessageInfo$MessageAttachments$OriginalDimensions extends Parcelable, GraphQLVisitableModel, ThreadQueriesInterfaces$MessageImageAttachment$OriginalDimensions, ThreadQueriesInterfaces$MessageVideoAttachment$OriginalDimensions {
}
