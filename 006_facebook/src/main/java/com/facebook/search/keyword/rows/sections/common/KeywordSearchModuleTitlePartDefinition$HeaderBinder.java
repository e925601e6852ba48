/*
 * Binds a module model's title text onto a header text view; the owning title part definition
 * creates one for each model it binds.
 */
package com.facebook.search.keyword.rows.sections.common;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.search.keyword.model.KeywordSearchModuleModel;
import com.facebook.widget.text.BetterTextView;

class KeywordSearchModuleTitlePartDefinition$HeaderBinder extends BaseBinder<BetterTextView> {
	final KeywordSearchModuleTitlePartDefinition owner;
	private KeywordSearchModuleModel model;

	@Override
	public final void bind(BetterTextView view)
	{
		bindTitle(view);
	}

	public KeywordSearchModuleTitlePartDefinition$HeaderBinder(
			KeywordSearchModuleTitlePartDefinition owner, KeywordSearchModuleModel model)
	{
		this.owner = owner;
		this.model = model;
	}

	private void bindTitle(BetterTextView headerView) {
		// get() assumes the title is present, which is the only case where the owner reports
		// itself applicable.
		headerView.setText((CharSequence)model.getTitle().get());
	}
}
