/*
 * Builds a PrivacyAndUserTokenMatcher for the injector from injected contact iterators and an
 * Android thread utility.
 */
package com.facebook.composer.privacy;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.contacts.iterator.ContactIterators;
import com.facebook.inject.AbstractProvider;

public final class PrivacyAndUserTokenMatcherAutoProvider extends AbstractProvider<PrivacyAndUserTokenMatcher> {
    @Override
    public PrivacyAndUserTokenMatcher get() {
        // Each call constructs a new matcher; nothing is cached.
        return createInstance();
    }

    public PrivacyAndUserTokenMatcher createInstance() {
        return new PrivacyAndUserTokenMatcher(getInstance(ContactIterators.class), getInstance(AndroidThreadUtil.class));
    }
}
