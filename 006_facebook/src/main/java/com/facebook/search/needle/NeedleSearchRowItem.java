/*
 * Marks a suggestions-list row as the Needle view type; it carries no data of its own.
 */
package com.facebook.search.needle;

import com.facebook.search.suggestions.RowItemViewType;
import com.facebook.search.suggestions.SuggestionsListRowItem;

public class NeedleSearchRowItem implements SuggestionsListRowItem
{
    @Override
    public final RowItemViewType getViewType()
    {
        return RowItemViewType.Needle;
    }
}
