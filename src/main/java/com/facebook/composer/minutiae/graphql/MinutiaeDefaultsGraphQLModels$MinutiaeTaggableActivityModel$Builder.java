/*
 * Gathers the twenty values of a MinutiaeTaggableActivityModel in public mutable fields. Each
 * setter returns the same builder, so calls can be chained, and build hands the builder to the
 * model's package-private constructor, which assigns every field from it. Setters may be called in
 * any order and any number of times; the last value set wins. Fields never set keep Java defaults:
 * null for the strings and nested models, false for the four flags.
 */
package com.facebook.composer.minutiae.graphql;

import javax.annotation.Nullable;

public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder {
  /**
   * Every reference-typed field is marked nullable, so the model accepts a builder with any of
   * them unset.
   */
  @Nullable
  public String id;
  @Nullable
  public String firstString;
  @Nullable
  public String secondString;
  @Nullable
  public String thirdString;
  @Nullable
  public String fourthString;
  /**
   * The flags are primitives, so an unset flag reaches the model as false rather than null; there
   * is no separate "not given" state.
   */
  public boolean firstFlag;
  public boolean secondFlag;
  public boolean thirdFlag;
  public boolean fourthFlag;
  /**
   * Nested models are kept by reference and build passes the same instances on, so a nested object
   * set here is shared by the builder and every model built from it.
   */
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel largeIconImage;
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel glyph;
  /**
   * The six preview template fields are declared fourth, fifth, sixth, first, second, third,
   * mirroring the model; the constructor matches them by name, so this order does not decide which
   * value goes where.
   */
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel fourthPreviewTemplate;
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel fifthPreviewTemplate;
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel sixthPreviewTemplate;
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel firstPreviewTemplate;
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel secondPreviewTemplate;
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel thirdPreviewTemplate;
  @Nullable
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel allIcons;
  @Nullable
  public String presentParticiple;
  @Nullable
  public String accessibilityText;

  /**
   * Each setter stores its argument as given, null included, and returns this, e.g.
   * builder.setId(x).setFirstFlag(true).build() sets two fields and leaves the other eighteen at
   * their defaults.
   */
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setFirstString(@Nullable String firstString) {
    this.firstString = firstString;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setSecondString(@Nullable String secondString) {
    this.secondString = secondString;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setThirdString(@Nullable String thirdString) {
    this.thirdString = thirdString;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setFourthString(@Nullable String fourthString) {
    this.fourthString = fourthString;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setFirstFlag(boolean firstFlag) {
    this.firstFlag = firstFlag;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setSecondFlag(boolean secondFlag) {
    this.secondFlag = secondFlag;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setThirdFlag(boolean thirdFlag) {
    this.thirdFlag = thirdFlag;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setFourthFlag(boolean fourthFlag) {
    this.fourthFlag = fourthFlag;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setLargeIconImage(@Nullable MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$IconImageLargeModel largeIconImage) {
    this.largeIconImage = largeIconImage;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setGlyph(@Nullable MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel$GlyphModel glyph) {
    this.glyph = glyph;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setFourthPreviewTemplate(@Nullable MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel fourthPreviewTemplate) {
    this.fourthPreviewTemplate = fourthPreviewTemplate;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setFifthPreviewTemplate(@Nullable MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel fifthPreviewTemplate) {
    this.fifthPreviewTemplate = fifthPreviewTemplate;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setSixthPreviewTemplate(@Nullable MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel sixthPreviewTemplate) {
    this.sixthPreviewTemplate = sixthPreviewTemplate;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setFirstPreviewTemplate(@Nullable MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel firstPreviewTemplate) {
    this.firstPreviewTemplate = firstPreviewTemplate;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setSecondPreviewTemplate(@Nullable MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel secondPreviewTemplate) {
    this.secondPreviewTemplate = secondPreviewTemplate;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setThirdPreviewTemplate(@Nullable MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel thirdPreviewTemplate) {
    this.thirdPreviewTemplate = thirdPreviewTemplate;
    return this;
  }

  /**
   * Takes an AllIconsModel as produced by its own builder, whose count defaults to zero.
   */
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setAllIcons(@Nullable MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$AllIconsModel allIcons) {
    this.allIcons = allIcons;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setPresentParticiple(@Nullable String presentParticiple) {
    this.presentParticiple = presentParticiple;
    return this;
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel$Builder setAccessibilityText(@Nullable String accessibilityText) {
    this.accessibilityText = accessibilityText;
    return this;
  }

  /**
   * Can be called more than once: each call makes a new model from the current field values, and
   * later setter calls on the builder do not change a model already built, though nested objects
   * stay shared.
   */
  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel build() {
    return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel(this);
  }
}
