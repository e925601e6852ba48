/*
 * Future callback that forwards a finished user load to the owning loader's stored callback. A
 * successful result is reported as a success carrying the user list. A failure that is not a
 * cancellation is reported as an error. Both reports pass null in place of the request.
 */
package com.facebook.quickpromotion.data;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

class QuickPromotionUsersLoader$2 extends AbstractDisposableFutureCallback<ImmutableList<User>> {
    final QuickPromotionUsersLoader loader;

    QuickPromotionUsersLoader$2(QuickPromotionUsersLoader quickPromotionUsersLoader) {
        this.loader = quickPromotionUsersLoader;
    }

    protected void onSuccessfulResult(ImmutableList<User> obj) {
        deliverResult((ImmutableList) obj);
    }

    protected void deliverResult(ImmutableList<User> immutableList) {
        this.loader.callback.onLoadSucceeded(null, immutableList);
    }

    protected void onNonCancellationFailure(Throwable th) {
        this.loader.callback.onLoadFailed(null, th);
    }
}
