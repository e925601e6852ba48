/*
 * Immutable row item that carries only a row type and a view type, for rows described by type
 * alone.
 */
package com.facebook.orca.threadview;

public final class SimpleRowItem
  implements RowItem
{
  private final RowType rowType;
  private final RowViewType rowViewType;
  
  public SimpleRowItem(RowType rowType, RowViewType rowViewType)
  {
    this.rowType = rowType;
    this.rowViewType = rowViewType;
  }
  
  @Override
  public final RowType getRowType()
  {
    return this.rowType;
  }
  
  @Override
  public final RowViewType getRowViewType()
  {
    return this.rowViewType;
  }
  
  @Override
  public final long getItemId()
  {
    // Every instance reports the same id, so ids cannot tell two SimpleRowItems apart.
    return Long.MIN_VALUE;
  }
  
  @Override
  public final String toString()
  {
    // Labels the view type identifier as msgType.
    return "SimpleRowItem{msgType=" + this.rowViewType.viewTypeIdentifier + "}";
  }
}
