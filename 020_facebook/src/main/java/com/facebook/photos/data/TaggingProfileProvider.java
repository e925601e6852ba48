/*
 * Builds tagging profiles for user ids on a background thread by reading users from a contact
 * iterator limited to friends and the current user. fetchProfiles returns the id-to-profile map
 * directly. fetchProfilesByGroup first merges every group's ids into one set so the contacts are
 * read once, then splits the results back out by group key. Both methods submit to the same
 * single-thread executor, so loads run one at a time in submission order.
 */
package com.facebook.photos.data;

import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.InjectorLike;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.tagging.model.TaggingProfiles;
import com.facebook.user.model.Name;
import com.facebook.user.model.User;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class TaggingProfileProvider {
    private final ListeningExecutorService executor;
    private final TaggingProfiles taggingProfiles;
    private final UserIterators userIterators;

    private static TaggingProfileProvider buildFromInjector(InjectorLike injector) {
        return new TaggingProfileProvider(TaggingProfiles.getInstance(injector), UserIterators.getInstance(injector));
    }

    public static TaggingProfileProvider getInstance(InjectorLike injector) {
        return buildFromInjector(injector);
    }

    @Inject
    public TaggingProfileProvider(TaggingProfiles taggingProfiles, UserIterators userIterators) {
        // One worker thread per instance; each task from either fetch method is serialized on it.
        this.executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        this.taggingProfiles = taggingProfiles;
        this.userIterators = userIterators;
    }

    /**
     * Runs on the executor thread. An id the iterator does not return, such as a user outside the
     * friends-and-me link types, is simply absent from the map.
     */
    private Map<String, TaggingProfile> loadProfiles(Collection<String> idsToFetch) {
        Name name;
        UserIterator userIterator = this.userIterators.createIterator(ContactCursorsQuery.forUserIds(idsToFetch).setLinkTypes(ContactLinkType.FRIENDS_AND_ME));
        Map<String, TaggingProfile> profiles = Maps.newHashMap();
        try {
        while (userIterator.hasNext()) {
            User user = userIterator.next();
            if (user != null) {
                // When the first or last name is missing, only the display name is kept, so the
                // profile carries no split name parts.
                if (Strings.isNullOrEmpty(user.getFirstName()) || Strings.isNullOrEmpty(user.getLastName())) {
                    name = new Name(null, null, user.getName().getDisplayName());
                } else {
                    name = new Name(user.getName().getFirstName(), user.getName().getLastName(), user.getName().getDisplayName());
                }
                // The key stays the id string while the profile gets the id parsed as a long; a
                // non-numeric id makes Long.valueOf throw NumberFormatException, failing the whole
                // task.
                profiles.put(user.getId(), this.taggingProfiles.createProfile(name, Long.valueOf(user.getId()).longValue(), user.getPictureUrl(), TaggingProfile.Type.USER));
            }
        }
        } finally {
            // Closing in finally releases the iterator even when reading or parsing throws.
            userIterator.close();
        }
        return profiles;
    }

    /**
     * Example: groups {a: [1, 2], b: [2, ""]} loads ids 1, 2 and "" once each, then yields a: [p1,
     * p2], b: [p2]. An id that loadProfiles did not return adds null to its group's list.
     */
    public ListenableFuture<Map<String, List<TaggingProfile>>> fetchProfilesByGroup(final Map<String, List<String>> groups) {
        return this.executor.submit(new Callable<Map<String, List<TaggingProfile>>>() {
            public Map<String, List<TaggingProfile>> call() {
                Set<String> idsToFetch = Sets.newHashSet();
                // The set collapses ids shared between groups before the single load.
                for (List<String> ids : groups.values()) {
                    idsToFetch.addAll(ids);
                }
                Map<String, TaggingProfile> profiles = TaggingProfileProvider.this.loadProfiles(idsToFetch);
                Map<String, List<TaggingProfile>> profilesByGroup = Maps.newHashMap();
                for (Entry<String, List<String>> entry : groups.entrySet()) {
                    List<TaggingProfile> profilesForEntry = Lists.newArrayList();
                    for (String id : entry.getValue()) {
                        // Null and empty ids are left out of each list, though they still reach
                        // loadProfiles through the merged set.
                        if (!Strings.isNullOrEmpty(id)) {
                            profilesForEntry.add(profiles.get(id));
                        }
                    }
                    profilesByGroup.put(entry.getKey(), profilesForEntry);
                }
                return profilesByGroup;
            }
        });
    }

    /**
     * userIds is read later on the executor thread, so changing the collection before the task
     * runs changes what is fetched.
     */
    public ListenableFuture<Map<String, TaggingProfile>> fetchProfiles(final Collection<String> userIds) {
        return this.executor.submit(new Callable<Map<String, TaggingProfile>>() {
            public Map<String, TaggingProfile> call() {
                return TaggingProfileProvider.this.loadProfiles(userIds);
            }
        });
    }
}
