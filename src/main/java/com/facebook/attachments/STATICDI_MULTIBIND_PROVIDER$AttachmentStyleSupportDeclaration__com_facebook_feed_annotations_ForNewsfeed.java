/*
 * Supplies the style declarations of news feed surfaces to AttachmentStyleUtil. Each get() builds
 * a new set holding the FeedAttachmentControllersManager the injector gives. An
 * AttachmentStyleUtil made from that set supports the styles the manager declares.
 */
package com.facebook.attachments;

import com.facebook.feed.ui.attachments.FeedAttachmentControllersManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

/**
 * The attachment style declarations of the news feed: its attachment controllers.
 */
public class STATICDI_MULTIBIND_PROVIDER$AttachmentStyleSupportDeclaration__com_facebook_feed_annotations_ForNewsfeed
    implements Provider<Set<AttachmentStyleSupportDeclaration>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$AttachmentStyleSupportDeclaration__com_facebook_feed_annotations_ForNewsfeed(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<AttachmentStyleSupportDeclaration> get() {
    return getSet(injector);
  }

  /**
   * Static so that code holding only an injector can build the set without making a provider;
   * get() just calls it.
   */
  public static Set<AttachmentStyleSupportDeclaration> getSet(InjectorLike injector) {
    // Sized for one member, the single declaration added below.
    MultiBinderSet<AttachmentStyleSupportDeclaration> multibinder =
        new MultiBinderSet<AttachmentStyleSupportDeclaration>(1);
    multibinder.add(FeedAttachmentControllersManager.getInstance(injector));
    return multibinder;
  }
}
