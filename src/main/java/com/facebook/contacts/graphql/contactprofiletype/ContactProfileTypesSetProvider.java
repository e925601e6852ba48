package com.facebook.contacts.graphql.contactprofiletype;

import com.google.common.collect.ImmutableSet;

/**
 * Names the contact profile types that one feature needs; all of them are gathered through a
 * multibinding.
 */
public interface ContactProfileTypesSetProvider {
  ImmutableSet<ContactProfileType> getProfileTypes();
}
