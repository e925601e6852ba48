package com.facebook.composer.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchProfileDetailsGraphQLInterfaces$ProfileDetails extends Parcelable, GraphQLVisitableModel {
}
