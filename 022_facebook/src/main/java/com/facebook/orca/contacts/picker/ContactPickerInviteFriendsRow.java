/*
 * Contact picker row that holds an invite-friends view listener, read back through its getter.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.contacts.picker.ContactPickerRow;

public class ContactPickerInviteFriendsRow implements ContactPickerRow {

    private ContactPickerInviteFriendsView$Listener listener;

    public ContactPickerInviteFriendsView$Listener getListener() {
        return listener;
    }
}
