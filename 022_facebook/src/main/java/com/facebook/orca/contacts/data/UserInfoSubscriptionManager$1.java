/*
 * Delivers one batch of user updates: run calls onUsersUpdated once for each subscriber in the
 * map, passing that subscriber's set of changed users. UserInfoSubscriptionManager posts it to the
 * UI executor.
 */
package com.facebook.orca.contacts.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class UserInfoSubscriptionManager$1 implements Runnable {
    final UserInfoSubscriptionManager manager;
    final HashMap subscriberMap;
 
    UserInfoSubscriptionManager$1(UserInfoSubscriptionManager manager, HashMap subscriberMap) {
        this.manager = manager;
        this.subscriberMap = subscriberMap;
    }
 
    @Override
    public void run() {
        // The map is a HashMap, so the order in which subscribers are called is not fixed.
        for (Map.Entry entry : (Set<Map.Entry>) this.subscriberMap.entrySet()) {
            ((UserInfoSubscriptionManager$Subscriber) entry.getKey()).onUsersUpdated((Set) entry.getValue());
        }
    }
}
