/*
 * Styles a text view as a see-more footer on bind and resets gravity and all-caps on unbind, so a
 * recycled view does not keep them.
 */
package com.facebook.search.keyword.rows.sections.common;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.widget.text.BetterTextView;

class KeywordSearchModuleSeeMorePartDefinition$FooterBinder extends BaseBinder<BetterTextView> {
	private KeywordSearchModuleSeeMorePartDefinition$FooterBinder() {}

	/**
	 * The byte argument is ignored; it only gives callers in the package a way to reach the
	 * private constructor.
	 */
	KeywordSearchModuleSeeMorePartDefinition$FooterBinder(byte unused)
	{
		this();
	}

	@Override
	public final void unbind(BetterTextView view)
	{
		unbindStyle(view);
	}

	@Override
	public final void bind(BetterTextView view)
	{
		bindStyle(view);
	}

	private static void bindStyle(BetterTextView view)
	{
		view.setGravity(17);
		view.setAllCaps(true);
		view.setText(R.string.see_more_text);
	}

	private static void unbindStyle(BetterTextView view)
	{
		view.setGravity(0);
		// The text set in bind is not cleared here and stays until the view is bound again.
		view.setAllCaps(false);
	}
}
