/*
 * Declares nothing itself; any implementation must be writable to a Parcel and able to accept a
 * GraphQLModelVisitor.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchPagePostPromotionInfoGraphQlFragmentInterfaces$AdAccountsForBoostedPostConnectionFragment$Nodes extends Parcelable, GraphQLVisitableModel {
}
