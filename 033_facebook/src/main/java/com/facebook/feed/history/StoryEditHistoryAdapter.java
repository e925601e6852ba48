/*
 * Binds a story's edit history rows through the shared EditHistoryAdapter and then gives each row
 * a background by its place in the list: the top drawable for the first item, the bottom one for
 * the last, and the middle one for the rest. getInstance builds a new adapter on each call from
 * injector-provided time formatting and linkify helpers.
 */
package com.facebook.feed.history;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.ui.edithistory.EditHistoryAdapter;

import javax.inject.Inject;

public class StoryEditHistoryAdapter
  extends EditHistoryAdapter
{
  @Inject
  public StoryEditHistoryAdapter(TimeFormatUtil timeFormatUtil, LinkifyUtil linkifyUtil)
  {
    super(timeFormatUtil, linkifyUtil);
  }
  
  public static StoryEditHistoryAdapter getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }
  
  private static StoryEditHistoryAdapter createInstance(InjectorLike injector)
  {
    return new StoryEditHistoryAdapter((TimeFormatUtil)DefaultTimeFormatUtil.getInstance(injector), LinkifyUtil.getInstance(injector));
  }
  
  protected int getItemLayoutResId()
  {
    return R.layout.feed_story_history_list_item;
  }
  
  @Override
  public void bindView(Object item, View view, int position, ViewGroup parent)
  {
    super.bindView(item, view, position, parent);
    // Items are compared by reference and the first item is checked before the last, so a one-item
    // list gets the top background.
    if (item == getItem(0)) {
      view.setBackgroundResource(R.drawable.feed_history_bg_top);
    } else if (item == getItem(getCount() - 1)) {
      view.setBackgroundResource(R.drawable.feed_history_bg_bottom);
    } else {
      view.setBackgroundResource(R.drawable.feed_history_bg_middle);
    }
  }
}
