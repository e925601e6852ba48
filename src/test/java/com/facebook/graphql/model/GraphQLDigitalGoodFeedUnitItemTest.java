/*
 * Reads a GraphQLDigitalGoodFeedUnitItem from JSON holding only a web fallback URL, and checks
 * that buildPriceText takes both prices from that URL's __vg_original_price and __vg_price
 * parameters.
 */
package com.facebook.graphql.model;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.facebook.common.json.FbObjectMapper;

import com.fasterxml.jackson.core.JsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A virtual good's price line: the original price in gray, then the current price in black.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphQLDigitalGoodFeedUnitItemTest {

  /**
   * Returns the color of the single ForegroundColorSpan covering the character at index, failing
   * when there are none or more than one.
   */
  private static int colorAt(Spannable text, int index) {
    ForegroundColorSpan[] spans = text.getSpans(index, index + 1, ForegroundColorSpan.class);
    assertEquals(1, spans.length);
    return spans[0].getForegroundColor();
  }

  @Test
  public void originalPriceIsGrayAndCurrentPriceBlack() throws Exception {
    GraphQLDigitalGoodFeedUnitItem item = new FbObjectMapper(new JsonFactory()).readValue(
        "{\"web_fallback_url\":\"https://m.example.com/vg?__vg_price=2.99"
            + "&__vg_original_price=4.99&from_virtual_good_page_post=1\"}",
        GraphQLDigitalGoodFeedUnitItem.class);

    Spannable price = item.buildPriceText();

    // Characters 0 to 3 are the original price, 4 and 5 are two spaces, and 6 to 9 are the current
    // price, so index 0 and index 6 each test one price's color.
    assertEquals("4.99  2.99", price.toString());
    assertEquals(Color.GRAY, colorAt(price, 0));
    assertEquals(Color.BLACK, colorAt(price, 6));
  }
}
