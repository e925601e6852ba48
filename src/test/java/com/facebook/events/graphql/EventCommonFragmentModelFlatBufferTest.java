/*
 * Exercises EventCommonFragmentModel against raw flat buffers: one test lays out a table slot by
 * slot with FlatBufferBuilder and reads it through the getters, the other builds a source event
 * with child models, calls packIntoBuffer on a fresh builder and reads the copy. Both read through
 * readRoot, which finishes the builder and wraps its bytes in a MutableFlatBuffer. The slot
 * indexes written here are tied to getters only by the assertions, so a change to the model's
 * layout shows up as failures in these tests.
 */
package com.facebook.events.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;

import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * An event read from a flat buffer gives back its slots through the getters, and packs itself
 * (with its child models) into a buffer that reads back the same.
 */
public class EventCommonFragmentModelFlatBufferTest {

  private static EventsGraphQLModels$EventCommonFragmentModel readRoot(FlatBufferBuilder builder, int root) {
    // finish must come before sizedByteArray: it records the root table offset that getRootModel
    // starts reading from.
    builder.finish(root);
    MutableFlatBuffer buffer = new MutableFlatBuffer(ByteBuffer.wrap(builder.sizedByteArray()));
    return buffer.getRootModel(EventsGraphQLModels$EventCommonFragmentModel.class);
  }

  @Test
  public void readsSlotsWrittenByHand() {
    FlatBufferBuilder builder = new FlatBufferBuilder();
    // Strings are created before startObject because a flat buffer table can only refer to data
    // already written to the builder; the guest status enum travels as its constant name.
    int guestStatus = builder.createString(GraphQLEventGuestStatus.GOING.name());
    int id = builder.createString("1234");
    int name = builder.createString("Picnic");
    // The table is opened with 32 slots; slots never added read back as defaults, which is why
    // getIsScheduled is false, getEventPlace null and getViewerInviters empty below.
    builder.startObject(32);
    builder.addReference(1, guestStatus);
    builder.addBoolean(11, true);
    builder.addLong(10, 1400000000L);
    builder.addReference(27, id);
    builder.addReference(29, name);
    builder.addBoolean(30, true);
    EventsGraphQLModels$EventCommonFragmentModel event = readRoot(builder, builder.endObject());

    assertEquals("1234", event.getId());
    assertEquals("1234", event.getPrimaryKey());
    assertEquals("Picnic", event.getName());
    assertEquals(GraphQLEventGuestStatus.GOING, event.getViewerGuestStatus());
    assertTrue(event.getIsCanceled());
    assertTrue(event.getIsAllDay());
    assertFalse(event.getIsScheduled());
    assertEquals(1400000000L, event.getCreationTime());
    assertNull(event.getEventPlace());
    assertTrue(event.getViewerInviters().isEmpty());
  }

  @Test
  public void packedEventReadsBackWithItsChildren() {
    // Child models are filled through their fields, then flattened by createFlattenable and
    // createFlattenableList into offsets that the parent's slots 12 and 19 point to.
    EventsGraphQLModels$EventPlaceModel place = new EventsGraphQLModels$EventPlaceModel();
    place.name = "Park";
    place.location = new EventsGraphQLModels$EventPlaceModel$LocationModel();
    place.location.latitude = 37.5;
    place.location.longitude = -122.25;
    EventsGraphQLModels$UserInEventFragmentModel inviter = new EventsGraphQLModels$UserInEventFragmentModel();
    inviter.id = "77";
    inviter.name = "Ann";

    FlatBufferBuilder builder = new FlatBufferBuilder();
    int placeOffset = builder.createFlattenable(place);
    int invitersOffset = builder.createFlattenableList(java.util.Collections.singletonList(inviter));
    int id = builder.createString("42");
    builder.startObject(32);
    builder.addReference(12, placeOffset);
    builder.addReference(19, invitersOffset);
    builder.addReference(27, id);
    builder.addBoolean(9, true);
    EventsGraphQLModels$EventCommonFragmentModel source = readRoot(builder, builder.endObject());

    // A second builder means the copy is read from bytes written only by packIntoBuffer, not from
    // the source's buffer; the root offset packIntoBuffer returns is what readRoot finishes with.
    FlatBufferBuilder again = new FlatBufferBuilder();
    EventsGraphQLModels$EventCommonFragmentModel copy = readRoot(again, source.packIntoBuffer(again));

    assertEquals("42", copy.getId());
    assertTrue(copy.getIsScheduled());
    assertEquals("Park", copy.getEventPlace().getName());
    // Zero tolerance is used because 37.5 and -122.25 are exact in binary floating point, so the
    // round trip must keep them unchanged.
    assertEquals(37.5, copy.getEventPlace().getLocation().getLatitude(), 0.0);
    assertEquals(-122.25, copy.getEventPlace().getLocation().getLongitude(), 0.0);
    assertEquals(1, copy.getViewerInviters().size());
    assertEquals("Ann", copy.getViewerInviters().get(0).getName());
    assertEquals("77", copy.getViewerInviters().get(0).getId());
  }
}
