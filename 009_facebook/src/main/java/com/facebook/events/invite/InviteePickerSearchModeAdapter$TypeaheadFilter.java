/*
 * Filters the search-mode adapter's token list for a typed query and hands the result back to that
 * adapter. performFiltering reads the adapter's allTokens and its shared tokenMatcher.
 * publishResults writes filteredTokens and refreshes the list. The adapter must have been
 * initialized with a matcher before a non-empty query is filtered.
 */
package com.facebook.events.invite;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.common.util.StringUtil;
import com.facebook.widget.filter.AbstractCustomFilter;
import com.facebook.widget.filter.CustomFilter;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

class InviteePickerSearchModeAdapter$TypeaheadFilter extends AbstractCustomFilter
{
  final InviteePickerSearchModeAdapter adapter;

  public InviteePickerSearchModeAdapter$TypeaheadFilter(InviteePickerSearchModeAdapter adapter, FbHandlerThreadFactory handlerThreadFactory)
  {
    super(handlerThreadFactory);
    this.adapter = adapter;
  }

  protected final CustomFilter.FilterResults performFiltering(CharSequence constraint)
  {
    CustomFilter.FilterResults results = new CustomFilter.FilterResults();
    // count is always the size of the full list, even when fewer tokens match.
    results.count = this.adapter.allTokens.size();
    // An empty query returns the full list object itself, not a copy.
    if (StringUtil.isEmpty(constraint))
    {
      results.values = this.adapter.allTokens;
      return results;
    }
    // The query is set on the adapter's matcher before the loop, so every token is tested against
    // the same query, and matches keep their original order.
    this.adapter.tokenMatcher.setQuery(constraint.toString());
    List matches = Lists.newArrayList();
    Iterator iterator = this.adapter.allTokens.iterator();
    while (iterator.hasNext())
    {
      EventInviteeToken token = (EventInviteeToken)iterator.next();
      if (this.adapter.tokenMatcher.matches(token))
        matches.add(token);
    }
    results.values = matches;
    return results;
  }

  protected final void publishResults(CharSequence constraint, CustomFilter.FilterResults results)
  {
    // Null values fall back to the full list.
    if (results.values != null)
    {
      List filtered = (List)results.values;
      this.adapter.filteredTokens = filtered;
    }
    else
    {
      this.adapter.filteredTokens = this.adapter.allTokens;
    }
    this.adapter.notifyDataSetChanged();
  }
}
