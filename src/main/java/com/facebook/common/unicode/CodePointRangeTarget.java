package com.facebook.common.unicode;

import javax.annotation.Nullable;

/**
 * A code point range of a text and what it stands for (an entity's id).
 */
public class CodePointRangeTarget<T> {
  public final CodePointRange range;
  @Nullable public final T target;

  public CodePointRangeTarget(CodePointRange range, @Nullable T target) {
    this.range = range;
    this.target = target;
  }

  public CodePointRange getRange() {
    return range;
  }

  @Nullable
  public T getTarget() {
    return target;
  }
}
