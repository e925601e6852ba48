/*
 * Read-only contract for a receipt fragment: a Parcelable, visitable model exposing a receipt id
 * that may be null.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBaseQueryFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getReceiptId();
}
