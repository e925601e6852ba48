/*
 * Supplies the contact profile types for messages, a set holding only USER. getInstance delegates
 * to the private create, which builds a new provider on each call.
 */
package com.facebook.contacts.graphql.contactprofiletype;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MessagesProfileTypesSetProvider implements ContactProfileTypesSetProvider {
    private static MessagesProfileTypesSetProvider create(InjectorLike injectorLike) {
        return new MessagesProfileTypesSetProvider();
    }

    @Inject
    public MessagesProfileTypesSetProvider() {
    }

    @Override
    public ImmutableSet<ContactProfileType> getProfileTypes() {
        return ImmutableSet.of(ContactProfileType.USER);
    }

    public static MessagesProfileTypesSetProvider getInstance(InjectorLike injectorLike) {
        return create(injectorLike);
    }
}
