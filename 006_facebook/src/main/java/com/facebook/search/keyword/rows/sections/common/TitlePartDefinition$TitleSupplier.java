/*
 * Supplies per-model title text, substrings to bold, icon and text color for a title row; zero
 * icon or color means none.
 */
package com.facebook.search.keyword.rows.sections.common;

import com.google.common.collect.ImmutableList;

public abstract interface TitlePartDefinition$TitleSupplier<T>
{
	public abstract String getTitle(T model);

	public abstract ImmutableList<String> getHighlights(T model);

	public abstract int getIconResourceId(T model);

	public abstract int getTextColor(T model);
}
