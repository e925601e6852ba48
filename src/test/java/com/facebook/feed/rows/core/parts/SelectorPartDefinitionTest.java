/*
 * Checks SelectorPartDefinition.getChildren against parts that each accept one string. The first
 * added part that needs the item is the only child. An item no part needs goes to the fallback if
 * one was added; otherwise it gets an empty list.
 */
package com.facebook.feed.rows.core.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;

import org.junit.Test;

public class SelectorPartDefinitionTest {

  private static class Part implements PartDefinition<String> {
    private final String accepted;

    Part(String accepted) {
      this.accepted = accepted;
    }

    @Override
    public boolean isNeeded(String item) {
      return accepted.equals(item);
    }
  }

  private static class Selector extends SelectorPartDefinition<String> {
    @Override
    public boolean isNeeded(String item) {
      return true;
    }
  }

  @Test
  public void firstNeededPartWinsAndFallbackTakesTheRest() {
    Part a = new Part("a");
    Part b = new Part("b");
    // Accepts only "never", so its own isNeeded is false for "c". It is still returned, so the
    // fallback is chosen without asking it.
    Part fallback = new Part("never");
    Selector selector = new Selector();
    selector.addPart(a).addPart(b).addFallback(fallback);

    assertEquals(ImmutableList.of(a), selector.getChildren("a"));
    assertEquals(ImmutableList.of(b), selector.getChildren("b"));
    assertEquals(ImmutableList.of(fallback), selector.getChildren("c"));
  }

  @Test
  public void withoutFallbackAnUnmatchedItemGetsNoPart() {
    Part a = new Part("a");
    Part b = new Part("b");
    Selector selector = new Selector();
    selector.addPart(a).addPart(b);

    assertEquals(ImmutableList.of(b), selector.getChildren("b"));
    // No fallback was added, so "c" yields an empty list.
    assertTrue(selector.getChildren("c").isEmpty());
  }
}
