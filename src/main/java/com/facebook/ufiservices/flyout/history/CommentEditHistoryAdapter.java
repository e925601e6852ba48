/*
 * Gives EditHistoryAdapter its time formatter, its link helper and the flyout's row layout;
 * everything else comes from the base class.
 */
package com.facebook.ufiservices.flyout.history;

import com.facebook.R;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.ui.edithistory.EditHistoryAdapter;

import javax.inject.Inject;

/**
 * Shows the versions of an edited comment in the flyout.
 */
public class CommentEditHistoryAdapter extends EditHistoryAdapter {
  @Inject
  public CommentEditHistoryAdapter(TimeFormatUtil timeFormatUtil, LinkifyUtil linkifyUtil) {
    super(timeFormatUtil, linkifyUtil);
  }

  /** Builds a new adapter on every call. */
  public static CommentEditHistoryAdapter getInstance(InjectorLike injector) {
    // Both helpers come from their own getInstance lookups on the same injector.
    return new CommentEditHistoryAdapter(
        DefaultTimeFormatUtil.getInstance(injector), LinkifyUtil.getInstance(injector));
  }

  @Override
  protected int getItemLayoutResId() {
    // Each row of the history list inflates this layout.
    return R.layout.flyout_edit_history_list_item;
  }
}
