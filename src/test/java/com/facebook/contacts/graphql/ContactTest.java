/*
 * Tests the contact model three ways. The GraphQL deserializer turns a hand-filled query model
 * into a contact; a built contact is written to a Parcel and read back; and ContactBuilder is
 * seeded from an existing contact with one flag changed.
 */
package com.facebook.contacts.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.user.model.Name;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A contact read from a contacts query keeps its ids and name; it survives a parcel; a contact
 * rebuilt for a delta changes only what the delta carries.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

  /**
   * Fills the generated model fields directly. The name has one part, FIRST at offset 0 with
   * length 3, which picks the first three characters of the name text as the first name. No LAST
   * part and no phones are given, so the last name should be null and the phone list empty.
   */
  private static ContactGraphQLModels$ContactModel contactModel() {
    ContactGraphQLModels$ContactNameModel$PartsModel part =
        new ContactGraphQLModels$ContactNameModel$PartsModel();
    part.offset = 0;
    part.length = 3;
    part.part = GraphQLStructuredNamePart.FIRST;
    ContactGraphQLModels$ContactNameModel name = new ContactGraphQLModels$ContactNameModel();
    name.text = "Ann Lee";
    name.parts = part;
    ContactGraphQLModels$ContactModel$RepresentedProfileModel profile =
        new ContactGraphQLModels$ContactModel$RepresentedProfileModel();
    profile.id = "4";
    ContactGraphQLModels$ContactModel model = new ContactGraphQLModels$ContactModel();
    model.id = "c100";
    model.name = name;
    model.representedProfile = profile;
    return model;
  }

  @Test
  public void deserializerKeepsIdsAndName() {
    Contact contact = new GraphQLContactDeserializer().deserialize(contactModel()).build();

    assertEquals("c100", contact.getContactId());
    assertEquals("4", contact.getProfileFbid());
    assertEquals("Ann Lee", contact.getName().getDisplayName());
    assertEquals("Ann", contact.getName().getFirstName());
    assertNull(contact.getName().getLastName());
    assertTrue(contact.getPhones().isEmpty());
  }

  @Test
  public void parcelRoundTripKeepsFields() {
    Contact contact = new ContactBuilder()
        .setContactId("c1")
        .setProfileFbid("42")
        .setName(new Name("Bo", "Kim", "Bo Kim"))
        .setPhones(ImmutableList.of(new ContactPhone("p1", "mobile", "(650) 555-0100", "+16505550100")))
        .setIsMessageable(true)
        .setHasMessenger(true)
        .build();

    Parcel parcel = Parcel.obtain();
    contact.writeToParcel(parcel, 0);
    // Writing leaves the parcel's position at its end, so it is rewound to 0 before the read. The
    // parcel is recycled only after the read is done.
    parcel.setDataPosition(0);
    Contact read = Contact.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    assertEquals("c1", read.getContactId());
    assertEquals("42", read.getProfileFbid());
    assertEquals("Bo Kim", read.getName().getDisplayName());
    assertEquals(contact.getPhones(), read.getPhones());
    assertTrue(read.isMessageable());
    assertTrue(read.hasMessenger());
    // Never set on the builder, so it reads back as false.
    assertFalse(read.isTimelineHidden());
  }

  @Test
  public void rebuiltContactChangesOnlyTheDeltaFlag() {
    Contact contact = new ContactBuilder()
        .setContactId("c1")
        .setProfileFbid("42")
        .setIsTimelineHidden(true)
        .build();

    // The builder is seeded with every field of contact, so only the messenger flag should differ.
    // The ids and the hidden timeline come through unchanged.
    Contact updated = new ContactBuilder(contact).setHasMessenger(Boolean.TRUE).build();

    assertTrue(updated.hasMessenger());
    assertEquals("c1", updated.getContactId());
    assertEquals("42", updated.getProfileFbid());
    assertTrue(updated.isTimelineHidden());
    // Passing null yields false here. The source contact's flag was never set, so this does not
    // show whether null keeps or clears a copied true value.
    assertFalse(new ContactBuilder(contact).setHasMessenger(null).build().hasMessenger());
  }
}
