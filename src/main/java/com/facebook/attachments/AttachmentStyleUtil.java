package com.facebook.attachments;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Picks the style an attachment is rendered with: the first of its styles (listed in order of
 * preference) that the surface supports. The supported styles come from the surface's
 * {@link AttachmentStyleSupportDeclaration}s.
 */
public class AttachmentStyleUtil {

  private final Set<GraphQLStoryAttachmentStyle> supportedStyles =
      new HashSet<GraphQLStoryAttachmentStyle>();

  public AttachmentStyleUtil(Set<? extends AttachmentStyleSupportDeclaration> declarations) {
    for (AttachmentStyleSupportDeclaration declaration : declarations) {
      declaration.declareSupportedStyles(this);
    }
  }

  public void addSupportedStyles(Collection<GraphQLStoryAttachmentStyle> styles) {
    supportedStyles.addAll(styles);
  }

  /**
   * The first supported style of the list, UNSET_OR_UNRECOGNIZED_ENUM_VALUE if none is.
   */
  public GraphQLStoryAttachmentStyle getPreferredStyle(
      @Nullable List<GraphQLStoryAttachmentStyle> styles) {
    if (styles != null) {
      for (GraphQLStoryAttachmentStyle style : styles) {
        if (supportedStyles.contains(style)) {
          return style;
        }
      }
    }
    return GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  public GraphQLStoryAttachmentStyle getStyle(@Nullable GraphQLStoryAttachment attachment) {
    return attachment == null
        ? GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE
        : getPreferredStyle(attachment.getStyleList());
  }

  /**
   * The style of the first attachment.
   */
  public GraphQLStoryAttachmentStyle getStyle(@Nullable List<GraphQLStoryAttachment> attachments) {
    return attachments == null || attachments.isEmpty()
        ? GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE
        : getStyle(attachments.get(0));
  }

  /**
   * Whether the attachment is rendered with the given style.
   */
  public boolean hasStyle(@Nullable GraphQLStoryAttachment attachment, GraphQLStoryAttachmentStyle style) {
    return getStyle(attachment) == style;
  }
}
