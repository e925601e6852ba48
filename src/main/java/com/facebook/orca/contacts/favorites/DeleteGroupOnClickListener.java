package com.facebook.orca.contacts.favorites;

/**
 * Listens for the delete button of a favorite group row.
 */
public interface DeleteGroupOnClickListener {
}
