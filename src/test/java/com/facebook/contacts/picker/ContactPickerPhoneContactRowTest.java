package com.facebook.contacts.picker;

import static org.junit.Assert.assertSame;

import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;

import org.junit.Test;

/** A phone contact's row of a contact picker list carries the contact it shows. */
public class ContactPickerPhoneContactRowTest {

  @Test
  public void aPhoneContactRowHoldsItsContact() {
    User contact = new UserBuilder().setId(User.Type.PHONE_NUMBER, "+15550100").setName("Ada Lane")
        .build();

    assertSame(contact, new ContactPickerPhoneContactRow(contact).getUser());
  }
}
