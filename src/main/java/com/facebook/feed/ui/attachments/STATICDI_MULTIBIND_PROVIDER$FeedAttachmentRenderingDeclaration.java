package com.facebook.feed.ui.attachments;

import com.facebook.feedplugins.lifeevent.LifeEventAttachmentSupportDeclaration;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

/**
 * The attachment rendering declarations of the feed: the base styles, and the life event
 * attachments of feedplugins.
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
    // The capacity of 2 matches the declarations added below.
    MultiBinderSet<FeedAttachmentRenderingDeclaration> multibinder =
        new MultiBinderSet<FeedAttachmentRenderingDeclaration>(2);
    multibinder.add(FeedBaseAttachmentRenderingDeclaration.getInstance(injector));
    multibinder.add(LifeEventAttachmentSupportDeclaration.getInstance(injector));
    return multibinder;
  }
}
