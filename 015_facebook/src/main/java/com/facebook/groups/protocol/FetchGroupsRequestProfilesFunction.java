package com.facebook.groups.protocol;

import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.ipc.model.FacebookProfile;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

class FetchGroupsRequestProfilesFunction implements Function<GraphQLResult<FetchGroupGraphQLModels$GroupsQueryModel>, List<FacebookProfile>> {

  final FetchGroupsRequest mRequest;

  FetchGroupsRequestProfilesFunction(FetchGroupsRequest request) {
    mRequest = request;
  }

  /**
   * A null result gives an empty list. Otherwise data, actor, groups and every group icon must be
   * non-null, and every id must parse as a long, or Long.valueOf throws NumberFormatException.
   */
  public List<FacebookProfile> toProfiles(@Nullable GraphQLResult<FetchGroupGraphQLModels$GroupsQueryModel> groupsQuery) {
    List<FacebookProfile> list = Lists.newArrayList();
    if (groupsQuery != null) {
      for (FetchGroupGraphQLModels$GroupBasicModel group : groupsQuery.getData().getActor().getGroups().getNodes()) {
        list.add(new FacebookProfile(Long.valueOf(group.getId()).longValue(), group.getFullName(), group
            .getGroupIconModel().getDarkIconModel().getUri(), 3));
      }
    }
    return list;
  }

  @Override
  public List<FacebookProfile> apply(@Nullable GraphQLResult<FetchGroupGraphQLModels$GroupsQueryModel> obj) {
    return toProfiles(obj);
  }
}
