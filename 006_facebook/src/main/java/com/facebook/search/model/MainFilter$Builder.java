/*
 * Gathers the fields of a MainFilter through chained setters and hands itself to the MainFilter
 * constructor in build(), which reads them back through the getters. Id, title and type must be
 * set first, because the constructor rejects them when null. Subtitle, handle, values, custom
 * value and selected value may stay null. The constructor is package-private, and
 * MainFilter.newBuilder() calls it.
 */
package com.facebook.search.model;

import com.google.common.collect.ImmutableList;

public class MainFilter$Builder
{
  private String id;
  private String title;
  private String type;
  private String subtitle;
  private String handle;
  private ImmutableList<FilterValue> values;
  private CustomFilterValue customValue;
  private FilterValue selectedValue;

  MainFilter$Builder()
  {
  }

  public final String getId()
  {
    return id;
  }

  public final MainFilter$Builder setId(String id)
  {
    this.id = id;
    return this;
  }

  public final String getTitle()
  {
    return title;
  }

  public final MainFilter$Builder setTitle(String title)
  {
    this.title = title;
    return this;
  }

  public final String getType()
  {
    return type;
  }

  public final MainFilter$Builder setType(String type)
  {
    this.type = type;
    return this;
  }

  public final String getSubtitle()
  {
    return subtitle;
  }

  public final MainFilter$Builder setSubtitle(String subtitle)
  {
    this.subtitle = subtitle;
    return this;
  }

  public final String getHandle()
  {
    return handle;
  }

  public final MainFilter$Builder setHandle(String handle)
  {
    this.handle = handle;
    return this;
  }

  public final ImmutableList<FilterValue> getValues()
  {
    return values;
  }

  /**
   * Stored as given; the built filter keeps this same list instance, and null leaves the filter's
   * values null.
   */
  public final MainFilter$Builder setValues(ImmutableList<FilterValue> values)
  {
    this.values = values;
    return this;
  }

  public final CustomFilterValue getCustomValue()
  {
    return customValue;
  }

  public final MainFilter$Builder setCustomValue(CustomFilterValue customValue)
  {
    this.customValue = customValue;
    return this;
  }

  public final FilterValue getSelectedValue()
  {
    return selectedValue;
  }

  /**
   * Not compared with the values list, so any FilterValue, or null, is accepted.
   */
  public final MainFilter$Builder setSelectedValue(FilterValue selectedValue)
  {
    this.selectedValue = selectedValue;
    return this;
  }

  public final MainFilter build()
  {
    return new MainFilter(this);
  }
}
