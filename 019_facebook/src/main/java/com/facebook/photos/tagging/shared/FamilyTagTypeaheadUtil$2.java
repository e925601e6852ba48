/*
 * Callback on the suggestions future: on failure it clears the owner's pendingFuture, and on
 * success it does nothing, so the completed future stays cached for later getTagSuggestions calls.
 */
package com.facebook.photos.tagging.shared;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class FamilyTagTypeaheadUtil$2 implements FutureCallback {
    final FamilyTagTypeaheadUtil familyTagTypeaheadUtil;

    FamilyTagTypeaheadUtil$2(FamilyTagTypeaheadUtil familyTagTypeaheadUtil) {
        this.familyTagTypeaheadUtil = familyTagTypeaheadUtil;
    }

    public final void onSuccess(@Nullable Object result) {
    }

    public final void onFailure(Throwable t) {
        // Drop the failed request so the next call fetches again.
        this.familyTagTypeaheadUtil.pendingFuture = null;
    }
}
