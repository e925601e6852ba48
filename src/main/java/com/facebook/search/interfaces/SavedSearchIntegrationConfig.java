package com.facebook.search.interfaces;

import javax.annotation.concurrent.Immutable;

/**
 * Whether search results show the viewer's saved context (the "show_saved_context" parameter).
 */
@Immutable
public class SavedSearchIntegrationConfig {
  public final boolean showSavedContext;

  public SavedSearchIntegrationConfig(boolean showSavedContext) {
    this.showSavedContext = showSavedContext;
  }
}
