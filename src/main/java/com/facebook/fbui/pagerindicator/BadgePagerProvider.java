package com.facebook.fbui.pagerindicator;

/**
 * A pager adapter whose tabs carry badges: it hands the page indicator the adapter of those badges.
 */
public interface BadgePagerProvider {
  BadgePagerAdapter getBadgePagerAdapter();
}
