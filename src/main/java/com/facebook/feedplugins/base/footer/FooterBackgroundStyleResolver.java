package com.facebook.feedplugins.base.footer;

/**
 * Gives the background style of a footer at a {@link FooterLevel}.
 */
public interface FooterBackgroundStyleResolver {
  FooterBackgroundStyleDefinition getStyleDefinition(FooterLevel level);
}
