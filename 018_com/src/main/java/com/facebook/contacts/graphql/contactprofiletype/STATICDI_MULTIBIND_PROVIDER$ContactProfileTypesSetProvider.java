/*
 * Provides the set of ContactProfileTypesSetProvider implementations for injection. get and
 * getProfileTypesSet both delegate to the static createProfileTypesSet with the stored injector.
 * That method fills a MultiBinderSet and returns it as the set.
 */
package com.facebook.contacts.graphql.contactprofiletype;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ContactProfileTypesSetProvider implements Provider<Set<ContactProfileTypesSetProvider>> {
    private final InjectorLike injector;

    public STATICDI_MULTIBIND_PROVIDER$ContactProfileTypesSetProvider(InjectorLike injector) {
        this.injector = injector;
    }

    @Override
    public Set<ContactProfileTypesSetProvider> get() {
        return getProfileTypesSet();
    }

    public Set<ContactProfileTypesSetProvider> getProfileTypesSet() {
        return createProfileTypesSet(this.injector);
    }

    public static Set<ContactProfileTypesSetProvider> createProfileTypesSet(InjectorLike injectorLike) {
        MultiBinderSet profileTypesSet = new MultiBinderSet(1);
        // The messages provider is the set's only member, so consumers of this set see USER as the
        // single profile type.
        profileTypesSet.add(MessagesProfileTypesSetProvider.getInstance(injectorLike));
        return profileTypesSet;
    }
}
