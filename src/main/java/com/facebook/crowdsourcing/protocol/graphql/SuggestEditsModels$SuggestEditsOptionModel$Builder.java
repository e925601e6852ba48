package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SuggestEditsOptionModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$SuggestEditsOptionModel$Builder {
  @Nullable
  public GraphQLSuggestEditsFieldOptionType optionType;
  @Nullable
  public String renderedText;
  @Nullable
  public SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel optionValue;
}
