/*
 * Reads two fragment models from JSON with one shared mapper and writes each back to JSON to check
 * that the values survive. The page-info model also goes through an Android Parcel, which is why
 * the test runs under Robolectric. assertPageInfo holds the page-info checks, so the read, the
 * rewritten and the unparcelled copies are held to the same values.
 */
package com.facebook.graphql.querybuilder.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Fragment models read their JSON keys through their generated deserializers (nested models and
 * lists of them included), write them back through their serializers, and survive a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentModelJsonTest {
  /**
   * Reused across both tests, because the mapper holds no per-test state here.
   */
  private final FbObjectMapper mapper = new FbObjectMapper(new JsonFactory());

  @Test
  public void pageInfoReadsWritesAndParcels() throws Exception {
    CommonGraphQL2Models$DefaultPageInfoFieldsModel read = mapper.readValue(
        "{\"start_cursor\":\"s1\",\"end_cursor\":\"e9\",\"has_previous_page\":false,"
            + "\"has_next_page\":true}",
        CommonGraphQL2Models$DefaultPageInfoFieldsModel.class);
    assertPageInfo(read);

    // Serializing and reading back must give the same four values. This shows the serializer
    // writes the same keys the deserializer reads.
    assertPageInfo(mapper.readValue(
        mapper.writeValueAsString(read), CommonGraphQL2Models$DefaultPageInfoFieldsModel.class));

    Parcel parcel = Parcel.obtain();
    read.writeToParcel(parcel, 0);
    // Writing leaves the position at the end. Without rewinding to 0, createFromParcel would read
    // past the data.
    parcel.setDataPosition(0);
    assertPageInfo(CommonGraphQL2Models$DefaultPageInfoFieldsModel.CREATOR.createFromParcel(parcel));
    // Hands the parcel back to Android's pool once it has been read.
    parcel.recycle();
  }

  @Test
  public void textWithRangesReadsNestedModels() throws Exception {
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel read = mapper.readValue(
        "{\"text\":\"Ann likes Lisbon\",\"ranges\":[{\"offset\":10,\"length\":6,"
            + "\"entity\":{\"id\":\"42\",\"name\":\"Lisbon\",\"url\":\"https://example.test/42\"}},"
            + "{\"offset\":0,\"length\":3}]}",
        CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
    assertEquals("Ann likes Lisbon", read.getText());
    assertEquals(2, read.getRanges().size());
    assertEquals(10, read.getRanges().get(0).getOffset());
    assertEquals(6, read.getRanges().get(0).getLength());
    assertEquals("Lisbon", read.getRanges().get(0).getEntity().getName());
    assertEquals("42", read.getRanges().get(0).getEntity().getId());
    // A missing entity key reads as null, not as an empty model.
    assertNull(read.getRanges().get(1).getEntity());

    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel reread = mapper.readValue(
        mapper.writeValueAsString(read), CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
    assertEquals("Lisbon", reread.getRanges().get(0).getEntity().getName());
    // The second range (offset 0, length 3) keeps its length after the rewrite, even though it has
    // no entity.
    assertEquals(3, reread.getRanges().get(1).getLength());
  }

  /**
   * Shared expectations for the JSON built in pageInfoReadsWritesAndParcels: cursors s1 and e9, no
   * previous page, and a next page.
   */
  private static void assertPageInfo(CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo) {
    assertEquals("s1", pageInfo.getStartCursor());
    assertEquals("e9", pageInfo.getEndCursor());
    assertFalse(pageInfo.getHasPreviousPage());
    assertTrue(pageInfo.getHasNextPage());
  }
}
