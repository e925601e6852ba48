package com.facebook.orca.threadview;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.widget.animatablelistview.AnimatingListAdapter;

/**
 * Assisted provider that builds a {@link ThreadViewMessagesAdapterUpdater} from the caller's adapter
 * and animation factory, resolving the remaining dependencies through this provider.
 */
public class ThreadViewMessagesAdapterUpdaterProvider extends AbstractAssistedProvider<ThreadViewMessagesAdapterUpdater> {

  /**
   * Each call builds a new updater, so every adapter gets its own updater.
   */
  public final ThreadViewMessagesAdapterUpdater createUpdater(AnimatingListAdapter<RowItem> adapter, InterRowItemAnimationFactory animationFactory) {
    // The utility, error reporter and differentiator are looked up through this provider's
    // injector on every call; only the adapter and animation factory vary per caller.
    return new ThreadViewMessagesAdapterUpdater(adapter, animationFactory, RowItemUiUtil.getInstance(this), (FbErrorReporter) FbErrorReporterImpl.getInstance(this), RowItemDifferentiator.getInstance());
  }
}
