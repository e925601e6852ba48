/*
 * Loads the user's friends from the local contacts store as FacebookProfile objects, filtered by
 * optional search text and sorted by sort name. fetchProfiles hands the read to the injected
 * listening executor and returns its future; readFriends runs there, walking a UserIterator that
 * it closes in a finally. getInstance lazily builds the one shared instance under a class lock,
 * inside the singleton scope.
 */
package com.facebook.profilelist;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.user.model.User;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Supplies the user's friends from the contacts store, read off the UI thread.
 */
@Singleton
public class FriendsSupplier implements ProfilesSupplier {
  /**
   * Lazily built shared instance, guarded by the class lock in getInstance.
   */
  private static FriendsSupplier instance;

  private final UserIterators userIterators;
  private final ListeningExecutorService executorService;

  @Inject
  public FriendsSupplier(
      UserIterators userIterators,
      @DefaultExecutorService ListeningExecutorService executorService) {
    this.userIterators = userIterators;
    this.executorService = executorService;
  }

  /**
   * A null injector only returns the existing instance, which may be null.
   */
  public static FriendsSupplier getInstance(@Nullable InjectorLike injector) {
    // Holding the class lock makes check-and-create atomic, so concurrent first callers still get
    // a single instance.
    synchronized (FriendsSupplier.class) {
      if (instance == null && injector != null) {
        // The current scope state is saved so it is restored after creation, even when creation
        // throws.
        ScopeSet scopeSet = ScopeSet.get();
        byte state = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          // Creation runs inside the singleton scope, with dependencies drawn from the application
          // injector rather than the caller's.
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            // Scopes are left in reverse order of entry: the singleton scope first, then the saved
            // ScopeSet state.
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(state);
        }
      }
      return instance;
    }
  }

  private static FriendsSupplier createInstance(InjectorLike injector) {
    return new FriendsSupplier(
        UserIterators.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  public static Provider<FriendsSupplier> getProvider(InjectorLike injector) {
    return new Provider_FriendsSupplier__com_facebook_profilelist_FriendsSupplier__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  @Override
  public ListenableFuture<List<FacebookProfile>> fetchProfiles(final Optional<String> query) {
    // The contacts read runs on the executor, off the caller's thread; the future completes with
    // the list or fails with whatever readFriends throws. An absent query reaches readFriends as
    // null search text.
    return executorService.submit(new Callable<List<FacebookProfile>>() {
      @Override
      public List<FacebookProfile> call() {
        return readFriends(query.orNull());
      }
    });
  }

  @Override
  public boolean isSearchEnabled() {
    return true;
  }

  private List<FacebookProfile> readFriends(@Nullable String searchText) {
    List<FacebookProfile> friends = Lists.newArrayList();
    // Queries friend links only, with the given search text, ordered by the sort_name_key column.
    UserIterator iterator = userIterators.createIterator(
        ContactCursorsQuery.create()
            .setLinkTypes(ContactLinkType.FRIENDS)
            .setSearchText(searchText)
            .setSortKey("sort_name_key"));
    try {
      // Each user becomes a profile; user ids must be numeric strings, since Long.parseLong throws
      // otherwise and ends the read.
      while (iterator.hasNext()) {
        User user = iterator.next();
        // Type 0 is a user profile, as elsewhere profiles are made from users.
        friends.add(new FacebookProfile(
            Long.parseLong(user.getId()), user.getDisplayName(), user.getPictureUrl(), 0));
      }
    } finally {
      // Closing in the finally releases the iterator even when a parse fails midway.
      iterator.close();
    }
    return friends;
  }
}
