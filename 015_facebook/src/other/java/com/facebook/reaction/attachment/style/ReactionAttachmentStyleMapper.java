package com.facebook.reaction.attachment.style;

import android.view.ViewGroup;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.reaction.attachment.ReactionAttachmentListener;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps GraphQL attachment styles to the ReactionAttachmentStyle instances that create their
 * handlers. Each style may be registered only once.
 */
@Singleton
public class ReactionAttachmentStyleMapper {

  private final ImmutableList<String> styleNames;
  private final ImmutableList<String> styleTypeNames;
  private final Map<GraphQLReactionStoryAttachmentsStyle, ReactionAttachmentStyle> stylesByType;

  /**
   * Every style adds its type name, but only non-empty names are kept. Both lists follow the set's
   * iteration order.
   */
  @Inject
  public ReactionAttachmentStyleMapper(Set<ReactionAttachmentStyle> styles) {
    List<String> names = Lists.newArrayList();
    List<String> typeNames = Lists.newArrayList();
    this.stylesByType = Maps.newHashMap();

    for (ReactionAttachmentStyle style : styles) {
      typeNames.add(style.getStyleType().toString());
      String name = style.getName();
      if (!Strings.isNullOrEmpty(name)) {
        names.add(name);
      }

      // put returns the style already stored for that type. A second style of the same type
      // therefore fails construction rather than silently replacing the first.
      if (this.stylesByType.put(style.getStyleType(), style) != null) {
        throw new ReactionAttachmentStyleMapper$DuplicateStyleDefinitionException(this);
      }
    }

    // Both lists are frozen here, so the getters always return the same unmodifiable lists.
    this.styleTypeNames = ImmutableList.copyOf(typeNames);
    this.styleNames = ImmutableList.copyOf(names);
  }

  /**
   * @return A list that contains the string representations of all supported GraphQL attachment
   *     style values
   */
  public ImmutableList<String> getStyleTypeNames() {
    return styleTypeNames;
  }

  /**
   * @return A list that contains the non-empty names of all supported styles
   */
  public ImmutableList<String> getStyleNames() {
    return styleNames;
  }

  /**
   * This will, given an attachment style GraphQL enum, attempt to return the proper handler for
   * using and displaying the particular described attachment.
   *
   * @param type The GraphQL enum representing the attachment we wish to show
   * @param parent The parent for any views created by the handler
   * @param reactionAttachmentListener A listener used by the handler to perform its functions
   * @return A handler or null if not found
   */
  public ReactionAttachmentHandler createHandler(
      GraphQLReactionStoryAttachmentsStyle type,
      ViewGroup parent,
      ReactionAttachmentListener reactionAttachmentListener) {
    // An unregistered type yields null rather than an exception, and callers must handle that.
    ReactionAttachmentStyle style = stylesByType.get(type);

    if (style == null) {
      // No handler for the views we're trying to display
      return null;
    }

    return style.createHandler(parent, reactionAttachmentListener);
  }

}
