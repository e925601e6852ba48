/*
 * Gives its SimpleSnippetCreator base two string resource ids for link-share snippets: one for a
 * share the user sent and one for a share from someone else. It also provides a direct factory and
 * a Lazy factory for the injector.
 */
package com.facebook.messaging.sharerendering;

import android.content.Context;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.xma.SimpleSnippetCreator;

import javax.inject.Inject;

public class LinkShareSnippetCreator extends SimpleSnippetCreator {
  private static LinkShareSnippetCreator create(final InjectorLike injectorLike) {
    return new LinkShareSnippetCreator(injectorLike.getInstance(Context.class));
  }

  @Inject
  public LinkShareSnippetCreator(Context context) {
    super(context);
  }

  /**
   * Builds a new creator from the injector's Context on each call, so callers that want one shared
   * instance should go through getLazy.
   */
  public static LinkShareSnippetCreator getInstance(final InjectorLike injectorLike) {
    return create(injectorLike);
  }

  @Override
  protected final int getSelfResId() {
    return R.string.you_sent_link_share;
  }

  @Override
  protected final int getOtherResId() {
    return R.string.other_sent_link_share;
  }

  /**
   * The wrapper captures the scope active now and builds the creator on its first get(), not here.
   */
  public static Lazy<LinkShareSnippetCreator> getLazy(InjectorLike injector) {
    return new Lazy_LinkShareSnippetCreator__com_facebook_messaging_sharerendering_LinkShareSnippetCreator__INJECTED_BY_TemplateInjector(injector);
  }
}
