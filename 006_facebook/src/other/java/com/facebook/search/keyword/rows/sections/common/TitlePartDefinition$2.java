/*
 * Binds the title row: init builds the styled title and a click listener once. Each bind then sets
 * the divider, text and listener, plus the icon and color when the owner's supplier gives nonzero
 * values.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.text.SpannableString;
import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;

class TitlePartDefinition$2 implements Binder<TitleView> { private View.OnClickListener clickListener;
	private SpannableString title;
	final TitlePartDefinition owner;
	final Object model;

	TitlePartDefinition$2(TitlePartDefinition parent, Object model) {
		owner = parent;
		this.model = model;
	}

	@Override
	public final void init(BinderContext context)
	{
		// Built once per binder, so highlights are computed at init rather than on every bind.
		this.title = this.owner.buildTitle(this.model);
		this.clickListener = new TitlePartDefinition$2$1(this);
	}

	@Override
	public final void unbind(TitleView view) {
		unbindTitle(
				view);
	}

	@Override
	public final void bind(TitleView view)
	{
		bindTitle(view);
	}

	private void bindTitle(TitleView titleView) {
		titleView.setHasDivider(owner.hasDivider);
		titleView.setText(this.title);
		titleView.setOnClickListener(this.clickListener);

		int iconResourceId = owner.titleSupplier
				.getIconResourceId(this.model);

		// Zero means no icon, and nothing is set then.
		if (iconResourceId != 0) {
			titleView.setTitleIconResourceId(iconResourceId);
		}

		int textColor = owner.titleSupplier
				.getTextColor(this.model);

		// The supplier returns a color resource id, which is resolved through the view's
		// resources; zero skips it.
		if (textColor != 0)
			titleView
					.setTextColor(titleView.getResources().getColor(textColor));
	}

	private static void unbindTitle(TitleView titleView)
	{
		// Only the listener is cleared; text, icon and color stay until the next bind.
		titleView.setOnClickListener(null);
	}
}
