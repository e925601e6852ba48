/*
 * See-more footer part for any model type: it is always applicable and binds a footer view with a
 * click binder and a bottom background. Each instance receives its click listener through assisted
 * injection.
 */
package com.facebook.search.keyword.rows.sections.common;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

public class SeeMorePartDefinition<T> implements SinglePartDefinition<T, FooterView>
{
	private final BackgroundStyler backgroundStyler;
	final SeeMorePartDefinition$OnSeeMoreClickListener clickListener;

	@Inject
	public SeeMorePartDefinition(BackgroundStyler backgroundStyler, @Assisted SeeMorePartDefinition$OnSeeMoreClickListener clickListener)
	{
		this.backgroundStyler = backgroundStyler;
		this.clickListener = clickListener;
	}

	public final FeedRowType getRowType()
	{
		return rowType;
	}

	public final Binder<FooterView> getBinder(T model) {
		// A new click binder holding this part and the model is composed with a bottom-positioned
		// background that uses the padding below.
		return Binders.compose(new SeeMorePartDefinition$SeeMoreBinder(this, model, (byte) 0), backgroundStyler
				.createBinder(null, BackgroundStyler.Position.BOTTOM, 
				BackgroundStyler.Position.BOTTOM, padding));
	}

	@Override
	public final boolean isApplicable(T model) {
		return true;
	}

	/**
	 * Built from a section builder, with twelve on top and twelve on bottom.
	 */
	private static final PaddingStyle padding = PaddingStyle.Builder.newSectionBuilder().setTopPadding(12.0F).setBottomPadding(12.0F).build();

	public static FeedRowType rowType = new SeeMorePartDefinition$1();
}
