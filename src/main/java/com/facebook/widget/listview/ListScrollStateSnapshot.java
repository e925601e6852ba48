package com.facebook.widget.listview;

/**
 * Where a list was scrolled to: the position of its first visible row and that row's offset from
 * the list's top.
 */
public class ListScrollStateSnapshot {
  private int position;
  private int offset;

  public void set(int position, int offset) {
    this.position = position;
    this.offset = offset;
  }

  public int getPosition() {
    return position;
  }

  public int getTopPosition() {
    return position;
  }

  public int getFirstPosition() {
    return position;
  }

  public int getOffset() {
    return offset;
  }

  public int getTopOffset() {
    return offset;
  }

  public int getScrollOffset() {
    return offset;
  }
}
