package com.facebook.ui.media.cache;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Half-open interval [start, end). The constructor rejects empty and reversed bounds, so length()
 * is always at least 1.
 */
public class Range {

  public final long start;
  public final long end;

  public Range(long start, long end) {
    Preconditions.checkArgument(start < end, "From must be lower than to");
    this.start = start;
    this.end = end;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(start, end);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    Range range = (Range) obj;
    return (start == range.start && end == range.end) ? true : false;
  }

  @Override
  public String toString() {
    return "[" + start + ", " + end + ")";
  }

  public long length() {
    return end - start;
  }

  public boolean contains(long offset) {
    return start <= offset && offset < end;
  }

  public Range intersect(Range range) {
    long x = Math.max(start, range.start);
    // Example: [0, 10) with [5, 20) gives x=5, y=10, so [5, 10). Touching ranges such as [0, 5)
    // and [5, 8) give x == y and return null.
    long y = Math.min(end, range.end);

    if (x >= y) {
      return null;
    } else {
      return new Range(x, y);
    }
  }

  /**
   * Keeps input order, drops ranges that do not overlap, and returns an immutable list.
   */
  public List<Range> intersectAll(Iterable<Range> ranges) {
    ImmutableList.Builder<Range> result = ImmutableList.builder();

    for (Range r : ranges) {
      Range r2 = this.intersect(r);
      if (r2 != null) {
        result.add(r2);
      }
    }

    return result.build();
  }

  /**
   * Given a set of ranges, find the gaps in them within the context of this range
   * For example, this range is [ 0, 10 ) and ranges contains [ 2, 4 ) and [ 3, 5 )
   * this range will return [ 0, 2 ), [ 5, 10 )
   *
   * @param ranges set of ranges to find gaps for
   * @return set of gaps within this range
   */
  public List<Range> gapsWithin(Iterable<Range> ranges) {
    ImmutableList.Builder<Range> gaps = ImmutableList.builder();
    long currentPosition = start;
    // Assumes ranges arrive sorted by start with ends not decreasing, because currentPosition is
    // reset to each r.end. Empty input yields this whole range as one gap.
    for (Range r : this.intersectAll(ranges)) {
      // find a gap
      if (currentPosition < r.start) {
        gaps.add(new Range(currentPosition, r.start));
      }

      // advance the position to the end of this intersection
      currentPosition = r.end;
    }

    // One last gap
    if (currentPosition < end) {
      gaps.add(new Range(currentPosition, end));
    }

    return gaps.build();
  }
}
