/*
 * Generic title part for search sections: the title supplier gives text, highlights, icon and
 * color for each model. getBinder composes a per-model title binder, a top background binder and
 * an analytics binder for the model's search type. The title binder calls back into buildTitle and
 * reads the supplier, divider flag and click listener fields here.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.Assisted;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;

import java.util.Iterator;

import javax.inject.Inject;

public class TitlePartDefinition<T> implements SinglePartDefinition<T, TitleView>
{
	private final BackgroundStyler backgroundStyler;
	private final NewsSearchAnalyticsBinderProvider analyticsBinderProvider;
	/**
	 * Package-visible so the title binder can read these through its owner reference.
	 */
	final TitlePartDefinition$TitleSupplier titleSupplier;
	final TitlePartDefinition$OnTitleClickListener titleClickListener;
	final boolean hasDivider;

	@Inject
	public TitlePartDefinition(BackgroundStyler backgroundStyler, NewsSearchAnalyticsBinderProvider analyticsBinderProvider,
			@Assisted TitlePartDefinition$TitleSupplier titleSupplier, @Assisted TitlePartDefinition$OnTitleClickListener titleClickListener, @Assisted Boolean hasDivider)
	{
		this.backgroundStyler = backgroundStyler;
		this.analyticsBinderProvider = analyticsBinderProvider;
		this.titleSupplier = titleSupplier;
		this.titleClickListener = titleClickListener;
		this.hasDivider = hasDivider.booleanValue();
	}

	public final FeedRowType getRowType()
	{
		return rowType;
	}

	public final Binder<TitleView> getBinder(T model)
	{
		// Builds a new set of binders on each call; the analytics binder comes from the provider
		// for the model's search type.
		return Binders.compose(createClickBinder(model), 
				createBackgroundBinder(), 
				analyticsBinderProvider
				.get(NewsSearchAnalyticsLogger.getSearchType(model)));
	}

	@Override
	public final boolean isApplicable(T model)
	{
		return true;
	}

	private Binder<TitleView> createClickBinder(T model)
	{
		return new TitlePartDefinition$2(this, model);
	}

	// Makes every highlighted substring of the title bold
	final SpannableString buildTitle(T model)
	{
		// The spannable is built from the full title, and each highlight is then spanned on it.
		String title = titleSupplier.getTitle(model);
		SpannableString spannableTitle = new SpannableString(title);

		Iterator iterator = titleSupplier.getHighlights(model).iterator();
		while (iterator.hasNext()) {
			String highlight = (String)iterator.next();
			// Only the first occurrence is spanned: for the title "cheap coffee shops" and the
			// highlight "coffee", start is 6 and end is 12.
			int start = title.indexOf(highlight);
			int end = start + highlight.length();
			// A highlight that is not in the title gives a start of -1 and is skipped, so its end
			// value goes unused.
			if (start >= 0) {
				spannableTitle.setSpan(new StyleSpan(1), start, end, 33);
			}
		}

		return spannableTitle;
	}

	private Binder<View> createBackgroundBinder()
	{
		return backgroundStyler
				.createBinder(null, BackgroundStyler.Position.TOP, BackgroundStyler.Position.TOP, padding);
	}

	/**
	 * Twelve on top and twelve on bottom from the section builder, shared by every title row.
	 */
	private static final PaddingStyle padding = PaddingStyle.Builder.newSectionBuilder().setTopPadding(12.0F).setBottomPadding(12.0F).build();

	public static final FeedRowType rowType = new TitlePartDefinition$1();
}
