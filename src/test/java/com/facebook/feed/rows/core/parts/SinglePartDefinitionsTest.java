/*
 * Builds a SinglePartDefinition from a base part plus one extra predicate and one extra binder
 * function. It checks when the built part is needed and the order in which its binders run. Each
 * binder call appends its kind and name to a shared log, and the binder test compares that log
 * with the expected sequence.
 */
package com.facebook.feed.rows.core.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SinglePartDefinitionsTest {

  /**
   * JUnit makes a new instance for each test, so the log starts empty.
   */
  private final List<String> log = new ArrayList<String>();

  /**
   * Compared only by identity; createView returns null.
   */
  private final FeedRowType rowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return null;
    }
  };

  private Binder<View> recordingBinder(final String name) {
    return new Binder<View>() {
      @Override
      public void prepare(BinderContext binderContext) {
        log.add("prepare " + name);
      }

      @Override
      public void bind(View view) {
        log.add("bind " + name);
      }

      @Override
      public void unbind(View view) {
        log.add("unbind " + name);
      }
    };
  }

  private final SinglePartDefinition<String, View> base = new SinglePartDefinition<String, View>() {
    @Override
    public FeedRowType getRowType() {
      return rowType;
    }

    @Override
    public Binder<View> getBinder(String item) {
      return recordingBinder("base:" + item);
    }

    @Override
    public boolean isNeeded(String item) {
      // The base rejects only the empty string.
      return !item.isEmpty();
    }
  };

  private SinglePartDefinition<String, View> build() {
    // The built part adds the predicate item.length() < 5 and a second binder named "extra:" to
    // the base.
    return SinglePartDefinitions.builder(base)
        .with(new Predicate<String>() {
          @Override
          public boolean apply(String item) {
            return item.length() < 5;
          }
        })
        .with(new Function<String, Binder<View>>() {
          @Override
          public Binder<View> apply(String item) {
            return recordingBinder("extra:" + item);
          }
        })
        .build();
  }

  @Test
  public void builtPartIsNeededOnlyWhenThePartAndEveryPredicateAgree() {
    SinglePartDefinition<String, View> part = build();
    // "abc" passes both checks. "" fails the base's isNeeded. "abcdef" has length 6 and fails the
    // predicate. The row type is the base's own.
    assertTrue(part.isNeeded("abc"));
    assertFalse(part.isNeeded(""));
    assertFalse(part.isNeeded("abcdef"));
    assertSame(rowType, part.getRowType());
  }

  @Test
  public void builtBinderRunsThePartsBinderFirstAndUnbindsInReverse() {
    Binder<View> binder = build().getBinder("abc");
    binder.prepare(null);
    binder.bind(null);
    binder.unbind(null);
    // prepare and bind run base then extra; unbind runs extra first, in reverse.
    assertEquals(
        ImmutableList.of(
            "prepare base:abc", "prepare extra:abc",
            "bind base:abc", "bind extra:abc",
            "unbind extra:abc", "unbind base:abc"),
        log);
  }
}
