/*
 * Background task that hands a list of user ids to the owning loader's private loading method and
 * returns the loaded users, so the lookup can run on an executor instead of the caller's thread.
 */
package com.facebook.quickpromotion.data;

import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.Callable;

class QuickPromotionUsersLoader$1 implements Callable {
    final QuickPromotionUsersLoader loader;
    final List userIds;

    QuickPromotionUsersLoader$1(QuickPromotionUsersLoader quickPromotionUsersLoader, List list) {
        this.loader = quickPromotionUsersLoader;
        this.userIds = list;
    }

    @Override
    public Object call() {
        return load();
    }

    public ImmutableList<User> load() {
        return QuickPromotionUsersLoader.access$600(this.loader, this.userIds);
    }
}
