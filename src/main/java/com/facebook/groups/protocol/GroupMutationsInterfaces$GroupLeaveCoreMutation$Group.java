package com.facebook.groups.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface GroupMutationsInterfaces$GroupLeaveCoreMutation$Group extends Parcelable, GraphQLVisitableModel {
  /** The group's id; null when the response leaves it out. */
  @Nullable
  String getId();
}
