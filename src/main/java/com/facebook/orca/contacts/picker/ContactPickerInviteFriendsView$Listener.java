package com.facebook.orca.contacts.picker;

/**
 * Listener that a ContactPickerInviteFriendsRow hands to the invite-friends view it is bound to.
 * No caller in the program invokes a callback on it yet, so it declares none.
 */
public interface ContactPickerInviteFriendsView$Listener {
}
