package com.facebook.widget.filter;

/**
 * An adapter whose data a {@link CustomFilter} filters.
 */
public interface CustomFilterable {
  CustomFilter getCustomFilter();
}
