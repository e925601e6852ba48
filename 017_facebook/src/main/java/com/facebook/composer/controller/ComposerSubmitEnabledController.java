/*
 * Decides whether the composer's submit and post actions are enabled, reading all state from a
 * data provider it holds only weakly. isSubmitEnabled uses the provider's submit getter when one
 * is set. Otherwise submit needs the share not to be blocked, and either isPostEnabled or at least
 * one attachment. isPostEnabled returns true once the text differs from the initial text or the
 * provider is dirty. Otherwise it uses the post getter, or checks the composition for content.
 */
package com.facebook.composer.controller;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.model.ComposerEntryPoint;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ComposerSubmitEnabledController {
  /**
   * Held weakly so the controller does not keep the provider alive; each check fails with a
   * NullPointerException once the provider has been collected.
   */
  private final WeakReference<ComposerSubmitEnabledController$DataProvider> dataProviderRef;

  @Inject
  public ComposerSubmitEnabledController(@Assisted ComposerSubmitEnabledController$DataProvider dataProvider) {
    dataProviderRef = new WeakReference<>(Preconditions.checkNotNull(dataProvider));
  }

  public final boolean isSubmitEnabled() {
    ComposerSubmitEnabledController$DataProvider dataProvider =
        (ComposerSubmitEnabledController$DataProvider) Preconditions.checkNotNull(dataProviderRef.get(),
        "dataProvider was garbage collected");
    return dataProvider.getSubmitEnabledGetter() != null
        ? dataProvider.getSubmitEnabledGetter().get()
        : isSubmitEnabledByDefault(dataProvider);
  }

  private boolean isSubmitEnabledByDefault(ComposerSubmitEnabledController$DataProvider dataProvider) {
    // Example: a preset photo attachment with nothing else fails hasContent, so isPostEnabled is
    // false, yet the non-empty attachment list still enables submit.
    return !isSubmitBlocked(dataProvider)
        && (isPostEnabled() || !dataProvider.getComposition().getAttachments().isEmpty());
  }

  private static boolean isSubmitBlocked(ComposerSubmitEnabledController$DataProvider dataProvider) {
    // Blocks only a share composition that started without attachments and has nothing to share:
    // either no share params, or params whose shareable, link and preview are all null.
    return dataProvider.getComposition().isShareComposition()
        && dataProvider.getConfiguration().getInitialAttachments().isEmpty()
        && (dataProvider.getShareParams() == null || (dataProvider.getShareParams().shareable == null
        && dataProvider.getShareParams().linkForShare == null && dataProvider.getShareParams().sharePreview == null));
  }

  public final boolean isPostEnabled() {
    ComposerSubmitEnabledController$DataProvider dataProvider =
        (ComposerSubmitEnabledController$DataProvider) Preconditions.checkNotNull(dataProviderRef.get(),
        "dataProvider was garbage collected");
    // A text change or a dirty flag wins over the post getter; the getter and the content check
    // apply only to an untouched composer.
    if (!hasTextChanged() && !dataProvider.isDirty()) {
      if (dataProvider.getPostEnabledGetter() != null) {
        return dataProvider.getPostEnabledGetter().get();
      }
      return hasContent(dataProvider);
    }
    return true;
  }

  private static boolean hasContent(ComposerSubmitEnabledController$DataProvider dataProvider) {
    // Attachments only count when they were not preset by the entry point.
    boolean hasAttachmentContent = !dataProvider.getComposition().getAttachments().isEmpty()
        && dataProvider.getConfiguration().getEntryPoint() != ComposerEntryPoint.PHOTO
        && !dataProvider.getConfiguration().getAttachmentConfig().isPreset();
    return !StringUtil.isEmpty(dataProvider.getComposition().getStatusText())
        || dataProvider.getComposition().getLocation() != null
        || dataProvider.getComposition().getMinutiae() != null
        || !dataProvider.getComposition().getTaggedUsers().isEmpty()
        || dataProvider.getComposition().getSticker() != null
        || hasAttachmentContent;
  }

  private boolean hasTextChanged() {
    ComposerSubmitEnabledController$DataProvider dataProvider =
        (ComposerSubmitEnabledController$DataProvider) Preconditions.checkNotNull(dataProviderRef.get(),
        "dataProvider was garbage collected");
    // With no initial text, any non-empty status text counts as a change. Otherwise mentions in
    // the initial text are encoded so it compares like for like with the encoded status text,
    // ignoring surrounding whitespace.
    if (StringUtil.isEmpty(dataProvider.getConfiguration().getInitialText().getText())) {
      return !StringUtil.isEmpty(dataProvider.getComposition().getStatusText());
    }
    return !MentionsUtils.encodeMentions(dataProvider.getConfiguration().getInitialText()).trim()
        .equals(dataProvider.getComposition().getEncodedStatusText().trim());
  }
}
