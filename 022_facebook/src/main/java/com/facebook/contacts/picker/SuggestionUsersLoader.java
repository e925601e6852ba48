/*
 * Turns a list of user keys into loaded users. loadUsers queries the contact store for messagable
 * profiles that match the keys and maps the returned users by key. It then emits them in the order
 * of the requested keys and hands the result to the suggestions cache. loadUsers blocks and checks
 * that it is off the UI thread; loadUsersAsync runs the same work on the default executor service
 * and returns a future.
 */
package com.facebook.contacts.picker;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.contacts.graphql.contactprofiletype.ContactProfileType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads users from the user store.
 */
public class SuggestionUsersLoader {
    /**
     * Used as the log tag for debug messages.
     */
    private static final Class<?> TAG = SuggestionUsersLoader.class;

    private final SuggestionsCache suggestionsCache;
    private final UserIterators userIterators;
    private final AndroidThreadUtil threadUtil;
    private final ListeningExecutorService executorService;

    private static SuggestionUsersLoader createLoader(InjectorLike injector) {
        return new SuggestionUsersLoader(SuggestionsCache.getInstance(injector), UserIterators.getInstance(
                injector), DefaultAndroidThreadUtil.getInstance(injector),
                ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector)
        );
    }

    /**
     * Builds a new loader on each call rather than returning a shared one.
     */
    public static SuggestionUsersLoader getInstance(InjectorLike injector) {
        return createLoader(injector);
    }

    @Inject
    public SuggestionUsersLoader(SuggestionsCache suggestionsCache,
            UserIterators userIterators, AndroidThreadUtil threadUtil,
            @DefaultExecutorService ListeningExecutorService executorService) {
        this.suggestionsCache = suggestionsCache;
        this.userIterators = userIterators;
        this.threadUtil = threadUtil;
        this.executorService = executorService;
    }

    public ImmutableList<User> loadUsers(ImmutableList<UserKey> suggestions) {
        Preconditions.checkNotNull(suggestions);
        // Checks that the caller is not on the UI thread before the store query runs.
        threadUtil.assertNotOnUiThread();

        ImmutableList<User> result;
        // Sized for one user per key; returned users are keyed by their own user key, so a later
        // user with the same key replaces an earlier one.
        Map<UserKey,User> usersMap = Maps.newHashMapWithExpectedSize(suggestions.size());
        // get the user objects
        ContactCursorsQuery query = ContactCursorsQuery.create()
                .setProfileTypes(ContactProfileType.MESSAGABLE_TYPES)
                .setUserKeys(suggestions);

        UserIterator iterator = userIterators.createIterator(query);
        try {
            while (iterator.hasNext()) {
                User user = iterator.next();
                usersMap.put(user.getUserKey(), user);
            }
        } finally {
            // Closed in finally so the iterator is released even if reading a user throws.
            iterator.close();
        }

        ImmutableList.Builder<User> builder = ImmutableList.builder();

        // Walks the requested keys, not the map, so the output keeps the request order. With keys
        // [A, B, C] and the store returning C and A, the result is [A, C], and B is logged and
        // skipped. A key listed twice yields its user twice.
        for (UserKey s : suggestions) {
            // Skip keys whose user could not be loaded.
            if (!usersMap.containsKey(s)) {
                BLog.debug(TAG, "User object was not loaded for key %s", s);
                continue;
            }
            builder.add(usersMap.get(s));
        }
        result = builder.build();

        // Cache this result.
        suggestionsCache.cacheUsers(result);

        return result;
    }

    public ListenableFuture<ImmutableList<User>> loadUsersAsync(final ImmutableList<UserKey> suggestions) {
        // The returned future completes with the result of loadUsers, or fails with its exception,
        // once an executor thread has run it.
        return executorService.submit(new SuggestionUsersLoader$1(this, suggestions));
    }
}
