/*
 * Immutable thread-view row that pairs a row type with a view type and carries no message data.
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
    public RowType getRowType()
    {
        return this.rowType;
    }

    @Override
    public RowViewType getRowViewType()
    {
        return this.rowViewType;
    }

    @Override
    public long getItemId()
    {
        // Every instance returns Long.MIN_VALUE, so this id cannot tell two simple rows apart.
        return -9223372036854775808L;
    }

    @Override
    public String toString()
    {
        // Only the view type's identifier appears in the text; the row type is left out.
        return "SimpleRowItem{msgType=" + this.rowViewType.viewTypeIdentifier + "}";
    }
}
