/*
 * Row type that creates the view for keyword search module headers and footers: a text view with
 * the search header text appearance, limited to two lines.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.text.BetterTextView;

final class KeywordSearchModuleMarginalFeedRowType$1 extends FeedRowType
{
	@Override
	public final View createView(ViewGroup parent)
	{
		BetterTextView headerView = new BetterTextView(
				parent.getContext());
		headerView.setTextAppearance(headerView.getContext(), 
				R.style.SearchCaspianHeader);
		headerView.setMaxLines(2);
		return headerView;
	}
}
