/*
 * Gathers the fields of a FilterValue through chained setters and passes itself to the FilterValue
 * constructor in build(). Key and value must be set first, because the constructor rejects them
 * when null; the other fields may stay unset. The constructor is package-private, and
 * FilterValue.newBuilder() calls it.
 */
package com.facebook.search.model;

public class FilterValue$Builder
{
  private String key;
  private String value;
  private boolean isSelected;
  private String description;
  private String imageUri;
  /**
   * Read directly by the FilterValue constructor; markDefault is the only method that sets it, and
   * only to true.
   */
  boolean isDefault = false;
  /**
   * Package-private like isDefault; only markFuzzy changes it, and only to true.
   */
  boolean isFuzzy = false;

  FilterValue$Builder()
  {
  }

  public final String getKey()
  {
    return key;
  }

  public final FilterValue$Builder setKey(String key) {
    this.key = key;
    return this;
  }

  public final String getValue()
  {
    return value;
  }

  public final FilterValue$Builder setValue(String value)
  {
    this.value = value;
    return this;
  }

  public final boolean isSelected()
  {
    return isSelected;
  }

  /**
   * Defaults to false when never called.
   */
  public final FilterValue$Builder setSelected(boolean isSelected)
  {
    this.isSelected = isSelected;
    return this;
  }

  public final String getDescription()
  {
    return description;
  }

  public final FilterValue$Builder setDescription(String description)
  {
    this.description = description;
    return this;
  }

  public final String getImageUri()
  {
    return imageUri;
  }

  public final FilterValue$Builder setImageUri(String imageUri)
  {
    this.imageUri = imageUri;
    return this;
  }

  public final FilterValue$Builder markDefault()
  {
    isDefault = true;
    return this;
  }

  /**
   * Marks a value made from the typed text itself rather than from a suggestion.
   */
  public final FilterValue$Builder markFuzzy()
  {
    isFuzzy = true;
    return this;
  }

  public final FilterValue build()
  {
    return new FilterValue(this);
  }
}
