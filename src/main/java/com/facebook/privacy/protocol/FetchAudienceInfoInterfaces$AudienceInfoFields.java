/*
 * Parcelable, visitable GraphQL model of the viewer's audience info fields.
 */
package com.facebook.privacy.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchAudienceInfoInterfaces$AudienceInfoFields extends Parcelable, GraphQLVisitableModel {
}
