package com.facebook.orca.contacts.data;

import com.facebook.user.model.User;

import java.util.Set;

/**
 * Callers register for callbacks using an object implementing this interface.
 */
public interface UserInfoSubscriptionManager$Subscriber {
    /**
     * Called on the UI thread with only the changed users whose keys this subscriber registered,
     * at most once per notification batch.
     */
    void onUsersUpdated(Set<User> users);
}
