package com.facebook.localcontent.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PopularProductFragmentsInterfaces$PopularProducts extends Parcelable, GraphQLVisitableModel {
}
