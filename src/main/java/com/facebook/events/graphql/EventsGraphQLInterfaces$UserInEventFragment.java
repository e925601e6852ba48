package com.facebook.events.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface EventsGraphQLInterfaces$UserInEventFragment extends Parcelable, GraphQLVisitableModel {
}
