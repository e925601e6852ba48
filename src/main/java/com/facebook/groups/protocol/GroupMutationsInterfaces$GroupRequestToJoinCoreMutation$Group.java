package com.facebook.groups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface GroupMutationsInterfaces$GroupRequestToJoinCoreMutation$Group extends Parcelable, GraphQLVisitableModel {
}
