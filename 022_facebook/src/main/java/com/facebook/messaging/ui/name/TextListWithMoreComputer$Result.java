/*
 * Holds the outcome of a line layout: the text lines produced and the number of items left out,
 * which layoutLines leaves at -1 when every item was placed.
 */
package com.facebook.messaging.ui.name;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.List;

public class TextListWithMoreComputer$Result {
  public final List<String> lines;
  public final int moreCount;

  public TextListWithMoreComputer$Result(List<String> lines, int moreCount) {
    this.lines = lines;
    this.moreCount = moreCount;
  }

  public List<String> getLines() {
    return lines;
  }

  public int getMoreCount() {
    return moreCount;
  }

  @Override
  public String toString() {
    // Labels the output with the TextListWithMoreComputer class, not this result class.
    MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(TextListWithMoreComputer.class);
    toStringHelper.add("lines", lines);
    toStringHelper.add("moreCount",  moreCount);
    return toStringHelper.toString();
  }
}
