/*
 * Checks that ThreadQueriesModels$ThreadInfoModel keeps its fields through three paths: Jackson
 * deserialization of a thread query answer, a write and read back through the same FbObjectMapper,
 * and writeToParcel followed by CREATOR.createFromParcel. One shared assertion method checks the
 * scalar fields, the image and the nested lists after each path. A second test reads list objects
 * that have no nodes key and expects empty lists rather than nulls.
 */
package com.facebook.orca.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A thread read from the thread query keeps its image, former participants and read and delivery
 * receipts through its deserializer, its serializer and a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadInfoModelJsonTest {
  /**
   * A thread with two unread messages, an image, one former participant, one read receipt and two
   * delivery receipts. Each list sits under nodes, as the query returns it.
   */
  private static final String THREAD_JSON = "{\"id\":\"t1\",\"name\":\"Team\",\"unread_count\":2,"
      + "\"image\":{\"uri\":\"https://example.test/team.png\"},"
      + "\"former_participants\":{\"nodes\":[{\"email\":\"ann@example.test\"}]},"
      + "\"read_receipts\":{\"nodes\":[{\"actor\":{\"id\":\"7\"}}]},"
      + "\"delivery_receipts\":{\"nodes\":[{\"actor\":{\"id\":\"8\"}},{\"actor\":{\"id\":\"9\"}}]}}";

  /**
   * One mapper does both reading and writing, so the round trip sets the model's serializer
   * against its own deserializer.
   */
  private final FbObjectMapper mapper = new FbObjectMapper(new JsonFactory());

  @Test
  public void threadInfoReadsWritesAndParcels() throws Exception {
    ThreadQueriesModels$ThreadInfoModel read =
        mapper.readValue(THREAD_JSON, ThreadQueriesModels$ThreadInfoModel.class);
    assertThread(read);

    // Writing the parsed model back to JSON and reading it again must give the same values, so the
    // serializer has to emit every field the deserializer reads.
    assertThread(mapper.readValue(
        mapper.writeValueAsString(read), ThreadQueriesModels$ThreadInfoModel.class));

    Parcel parcel = Parcel.obtain();
    read.writeToParcel(parcel, 0);
    // The position must return to 0 after writing, or createFromParcel would start reading at the
    // end of the data.
    parcel.setDataPosition(0);
    assertThread(ThreadQueriesModels$ThreadInfoModel.CREATOR.createFromParcel(parcel));
    parcel.recycle();
  }

  @Test
  public void missingReceiptListsReadAsEmpty() throws Exception {
    // Both list objects are present but empty, and getNodes is expected to return an empty list,
    // so callers can iterate without a null check.
    ThreadQueriesModels$ThreadInfoModel read = mapper.readValue(
        "{\"id\":\"t2\",\"delivery_receipts\":{},\"former_participants\":{}}",
        ThreadQueriesModels$ThreadInfoModel.class);
    assertTrue(read.getDeliveryReceipts().getNodes().isEmpty());
    assertTrue(read.getFormerParticipants().getNodes().isEmpty());
  }

  /**
   * Shared by all three paths of the first test, so each one is held to the same fields.
   */
  private static void assertThread(ThreadQueriesModels$ThreadInfoModel thread) {
    assertEquals("t1", thread.getId());
    assertEquals("Team", thread.getName());
    assertEquals(2, thread.getUnreadCount());
    assertEquals("https://example.test/team.png", thread.getImage().getUri());
    assertEquals(1, thread.getFormerParticipants().getNodes().size());
    assertEquals("ann@example.test", thread.getFormerParticipants().getNodes().get(0).getEmail());
    assertEquals("7", thread.getReadReceipts().getNodes().get(0).getActor().getId());
    assertEquals(2, thread.getDeliveryReceipts().getNodes().size());
    // Index 1 holds actor 9, the second node of THREAD_JSON, which shows the order of the nodes
    // survives, not only their count.
    assertEquals("9", thread.getDeliveryReceipts().getNodes().get(1).getActor().getId());
  }
}
