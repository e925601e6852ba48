package com.facebook.feedplugins.base.footer;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feedplugins.base.footer.ui.Footer;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Function;

/**
 * Styles the background of a story footer for its {@link FooterLevel}.
 */
public interface FooterBackgroundStyler<V extends View & Footer> {

  Binder<V> getBinder(GraphQLStory graphQLStory, FooterLevel level);

  Function<GraphQLStory, Binder<V>> getBinderFunction(FooterLevel level);

  /**
   * Paddings of a footer background, in dp.
   */
  class ViewPadding {
    public final float sidePadding;
    public final float topPadding;
    public final float bottomPadding;

    public ViewPadding(float sidePadding, float topPadding, float bottomPadding) {
      this.sidePadding = sidePadding;
      this.topPadding = topPadding;
      this.bottomPadding = bottomPadding;
    }
  }
}
