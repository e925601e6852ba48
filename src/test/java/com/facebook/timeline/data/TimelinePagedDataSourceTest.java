/*
 * Tests TimelinePagedDataSource through an anonymous subclass whose items are wrapped by Item via
 * a constructor reference. Each test appends or replaces pages of strings, each with page info
 * made by pageInfo. It then reads back the count, items, cursor and data status. pageInfo builds
 * the model by writing values to a Parcel and reading them back through the model's CREATOR, so
 * the write order must match the order CREATOR reads.
 */
package com.facebook.timeline.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pages of timeline items are appended in order, the cursor follows the last page, and the source
 * counts as fully loaded once a page says there is no next one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimelinePagedDataSourceTest {

  /**
   * The string itself serves as the dedup key, so a, b, c and x each have their own key.
   */
  static class Item extends TimelinePagedDataSource$ModelWrapper<String> {
    Item(String model) {
      super(model);
    }

    @Override
    public String getDedupKey() {
      return model;
    }
  }

  private TimelinePagedDataSource<String, Item> source;

  @Before
  public void setUp() {
    // A fresh source per test, so pages from one test never carry into the next.
    source = new TimelinePagedDataSource<String, Item>(Item::new) {};
  }

  @Test
  public void pagesAppendInOrderAndCursorFollowsLastPage() {
    source.appendItems(ImmutableList.of("a", "b"), pageInfo("cursor-1", true));
    assertEquals(2, source.getCount());
    assertEquals("cursor-1", source.getCursor());
    // The first page's hasNextPage of true gives only PREVIEW_LOADED; the second page's false flag
    // moves the status to ALL_DATA_LOADED.
    assertEquals(DataSource$DataStatus.PREVIEW_LOADED, source.getDataStatus());

    source.appendItems(ImmutableList.of("c"), pageInfo("cursor-2", false));
    assertEquals(ImmutableList.of("a", "b", "c"), source.getItems());
    assertEquals("cursor-2", source.getCursor());
    assertEquals(DataSource$DataStatus.ALL_DATA_LOADED, source.getDataStatus());
  }

  @Test
  public void replaceDropsEarlierPages() {
    source.appendItems(ImmutableList.of("a", "b"), pageInfo("cursor-1", true));
    // After the replace, a and b are gone and the cursor is cursor-9 rather than cursor-1.
    source.replaceItems(ImmutableList.of("x"), pageInfo("cursor-9", true));
    assertEquals(ImmutableList.of("x"), source.getItems());
    assertEquals("cursor-9", source.getCursor());
  }

  /** Page info as the server sends it: start and end cursor, then the two page flags. */
  private static ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields pageInfo(
      String endCursor, boolean hasNextPage) {
    Parcel parcel = Parcel.obtain();
    try {
      // For example, pageInfo("cursor-1", true) writes null, cursor-1, a 0 byte and then a 1 byte.
      parcel.writeString(null);
      parcel.writeString(endCursor);
      parcel.writeByte((byte) 0);
      parcel.writeByte((byte) (hasNextPage ? 1 : 0));
      // Rewinding to position 0 makes CREATOR read from the first value written.
      parcel.setDataPosition(0);
      return (ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel)
          ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel.CREATOR.createFromParcel(parcel);
    } finally {
      // The parcel is recycled in finally, so it is released even if createFromParcel throws.
      parcel.recycle();
    }
  }
}
