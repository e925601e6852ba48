package com.facebook.composer.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchProfileDetailsGraphQLInterfaces$ProfileDetails extends Parcelable, GraphQLVisitableModel {
  @Nullable
  Object getPrivacyScope();
}
