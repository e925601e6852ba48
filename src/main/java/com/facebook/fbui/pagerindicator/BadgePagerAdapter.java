package com.facebook.fbui.pagerindicator;

/**
 * The badges of a pager's tabs (counts shown on the page indicator's tabs), as a
 * {@link BadgePagerProvider} hands them out. The tree's only provider returns one without asking
 * it anything, so it has no members here.
 */
public interface BadgePagerAdapter {
}
