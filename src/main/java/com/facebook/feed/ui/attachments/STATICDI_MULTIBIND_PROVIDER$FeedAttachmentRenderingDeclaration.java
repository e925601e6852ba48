package com.facebook.feed.ui.attachments;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

/**
 * The attachment rendering declarations of the feed: the base styles. (The life event declaration
 * of feedplugins joins this set once it builds against this AttachmentViewType.)
 */
public class STATICDI_MULTIBIND_PROVIDER$FeedAttachmentRenderingDeclaration
    implements Provider<Set<FeedAttachmentRenderingDeclaration>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$FeedAttachmentRenderingDeclaration(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<FeedAttachmentRenderingDeclaration> get() {
    return getSet(injector);
  }

  public static Set<FeedAttachmentRenderingDeclaration> getSet(InjectorLike injector) {
    // The capacity of 1 matches the declarations added below.
    MultiBinderSet<FeedAttachmentRenderingDeclaration> multibinder =
        new MultiBinderSet<FeedAttachmentRenderingDeclaration>(1);
    multibinder.add(FeedBaseAttachmentRenderingDeclaration.getInstance(injector));
    return multibinder;
  }
}
