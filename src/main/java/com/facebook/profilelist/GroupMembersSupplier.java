/*
 * Fetches the members of one group whose names match a query by running the fetch group members
 * service operation and turning its result into a list of profiles. The group is mutable state on
 * the shared instance: setGroupId stores it and each later fetchProfiles reads it, so every holder
 * of the singleton sees the same id. getInstance lazily builds that instance under a class lock,
 * inside the singleton scope.
 */
package com.facebook.profilelist;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.tagging.protocol.FetchGroupMembersParams$Builder;
import com.facebook.tagging.server.TaggingServiceHandler;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Supplies the members of one group, searched by name on the server through the
 * fetch_group_members operation. setGroupId must be called before fetching.
 */
@Singleton
public class GroupMembersSupplier implements ProfilesSupplier {
  private static GroupMembersSupplier instance;

  private final BlueServiceOperationFactory operationFactory;
  /**
   * Read when fetchProfiles builds its request, so changing it later doesn't alter a fetch already
   * started; 0 until setGroupId is called.
   */
  private long groupId;

  @Inject
  public GroupMembersSupplier(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  /**
   * A null injector only returns the existing instance, which may be null.
   */
  public static GroupMembersSupplier getInstance(@Nullable InjectorLike injector) {
    synchronized (GroupMembersSupplier.class) {
      // Check-and-create happens under the class lock; the scopes are entered in order and left in
      // reverse, even when construction throws.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte state = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = new GroupMembersSupplier(
                BlueServiceOperationFactory.getInstance(injector.getApplicationInjector()));
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(state);
        }
      }
      return instance;
    }
  }

  public static Provider<GroupMembersSupplier> getProvider(InjectorLike injector) {
    return new Provider_GroupMembersSupplier__com_facebook_profilelist_GroupMembersSupplier__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  @Override
  public ListenableFuture<List<FacebookProfile>> fetchProfiles(Optional<String> query) {
    Bundle bundle = new Bundle();
    // The params travel as one parcelable in the bundle; an absent query becomes an empty profile
    // name, e.g. Optional.absent() sends "".
    bundle.putParcelable(
        TaggingServiceHandler.PARAM_FETCH_GROUP_MEMBERS,
        new FetchGroupMembersParams$Builder()
            .setGroupId(groupId)
            .setProfileName(query.or(""))
            .build());
    // The operation's result is mapped to a list on whatever thread completes it; a failed
    // operation fails the returned future without calling apply.
    return Futures.transform(
        operationFactory.newInstance(TaggingServiceHandler.FETCH_GROUP_MEMBERS_OPERATION, bundle)
            .start(),
        new Function<OperationResult, List<FacebookProfile>>() {
          @Override
          public List<FacebookProfile> apply(OperationResult result) {
            // Null result data gives an empty immutable list, so callers never receive null.
            List<FacebookProfile> members = result.getResultData();
            return members != null ? members : ImmutableList.<FacebookProfile>of();
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * The server search is by name, so an empty query lists nothing new.
   */
  @Override
  public boolean isSearchEnabled() {
    return false;
  }
}
