/*
 * Holds what one suggest-edits field row is built from: its type string, add and placeholder
 * texts, separate street, city and zip texts, the crowdsourced field with its values, and its
 * options.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SuggestEditsFieldModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$SuggestEditsFieldModel$Builder {
  /**
   * A plain string, not an enum; SuggestEditsSectionFactory picks the row kind from a field's type
   * string.
   */
  @Nullable
  public String fieldType;
  @Nullable
  public String addText;
  @Nullable
  public String placeholderText;
  /**
   * The street, city and zip texts come in add and placeholder pairs, one per part of an address.
   */
  @Nullable
  public String addStreetText;
  @Nullable
  public String addCityText;
  @Nullable
  public String addZipText;
  @Nullable
  public String streetPlaceholderText;
  @Nullable
  public String cityPlaceholderText;
  @Nullable
  public String zipPlaceholderText;
  @Nullable
  public SuggestEditsModels$CrowdsourcedFieldModel crowdsourcedField;
  @Nullable
  public SuggestEditsModels$SuggestEditsFieldModel$OptionsModel options;
}
