/*
 * Supplies a list with insight rows, building either a header row or a horizontal bar row for each
 * item according to its type. Callers hand over the list with setItems; until then the count is
 * zero and every lookup returns null. getView reuses a recycled row by reading the view holder
 * stored in its tag, then fills in the text and colours. Bar rows size the bar as the item's share
 * of its total times the parent width. The note label sits inside the bar once the bar passes half
 * the width, and just to its right otherwise.
 */
package com.facebook.pages.promotion.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.debug.log.BLog;
import com.facebook.pages.promotion.model.StoryInsightsDetailItem;
import com.facebook.pages.promotion.model.StoryInsightsDetailItem$StoryInsightsDetailItemType;
import com.google.common.collect.ImmutableList;

/**
 * Adapter for Story Insights items.
 */
public class StoryInsightsAdapter extends BaseAdapter {

  private static final String TAG = StoryInsightsAdapter.class.getName();
  /**
   * Share of the parent width above which the note is drawn inside the bar in white rather than
   * beside it.
   */
  private final float halfWidthThreshold = 0.5f;
  // paddings of the note label containing the actual value
  private final int verticalPadding = 3;
  /**
   * Both paddings are in dp and pass through SizeUtil.dpToPx each time they are applied.
   */
  private final int horizontalPadding = 5;

  private final LayoutInflater layoutInflater;
  /**
   * Null until setItems is called; getCount, getDetailItem and getItemId all treat null as an
   * empty list.
   */
  private ImmutableList<StoryInsightsDetailItem> items;
  private final Resources resources;

  public StoryInsightsAdapter(LayoutInflater layoutInflater, Resources resources) {
    this.layoutInflater = layoutInflater;
    this.resources = resources;
    this.items = null;
  }

  /**
   * Passing null makes the adapter report zero rows again.
   */
  public void setItems(ImmutableList<StoryInsightsDetailItem> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    return (items != null ? items.size() : 0);
  }

  @Override
  public int getItemViewType(int position) {
    StoryInsightsDetailItem item = getDetailItem(position);
    // The enum ordinal serves as the view type, so every value lies in the range 0 to
    // getViewTypeCount() - 1; -1 is returned only when there is no list.
    return (item != null) ? item.getType().ordinal() : -1;
  }

  @Override
  public int getViewTypeCount() {
    // One view type per enum constant, so the list only offers a recycled row back for an item of
    // the same type.
    return StoryInsightsDetailItem$StoryInsightsDetailItemType.values().length;
  }

  public StoryInsightsDetailItem getDetailItem(int position) {
    return (items != null ? items.get(position) : null);
  }

  @Override
  public Object getItem(int position) {
    return getDetailItem(position);
  }

  @Override
  public long getItemId(int position) {
    // The position itself is the id, which is -1 when there is no list.
    return (getDetailItem(position) != null ? position : -1);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View resultView = convertView;
    int viewType = getItemViewType(position);
    StoryInsightsDetailItem item = getDetailItem(position);
    // Only reached with a null list; the method then returns null instead of a row.
    if (item == null) {
      resultView = null;
    } else {
      // viewType is the item's ordinal, so indexing values() recovers the type to switch on.
      switch (StoryInsightsDetailItem$StoryInsightsDetailItemType.values()[viewType]) {
        case HEADER:
        StoryInsightsAdapter$HeaderViewHolder headerViewHolder;
        if (resultView == null) {
          resultView = layoutInflater.inflate(R.layout.story_insights_detail_header, null);
          headerViewHolder = new StoryInsightsAdapter$HeaderViewHolder(this);
          headerViewHolder.labelView = (TextView) resultView.findViewById(R.id.insights_label);
          headerViewHolder.numberView = (TextView) resultView.findViewById(R.id.insights_number);
          resultView.setTag(headerViewHolder);
        } else {
          // The row was recycled for this same view type, so its tag is the header holder set when
          // it was first inflated.
          headerViewHolder = (StoryInsightsAdapter$HeaderViewHolder) resultView.getTag();
        }

        headerViewHolder.labelView.setText(resources.getString(item.getLabelResId()));
        headerViewHolder.labelView.setTextColor(resources.getColor(item.getLabelColorResId()));
        // "%,d" adds grouping separators for the locale, e.g. 12345 becomes "12,345".
        headerViewHolder.numberView.setText(StringLocaleUtil.format("%,d", item.getValue()));
        headerViewHolder.numberView.setTextColor(resources.getColor(item.getValueColorResId()));

        break;
      case BAR_CHART:
        StoryInsightsAdapter$BarViewHolder barViewHolder;
        if (resultView == null) {
          resultView = layoutInflater.inflate(R.layout.story_insights_detail_bar, null);
          barViewHolder = new StoryInsightsAdapter$BarViewHolder(this);
          barViewHolder.barView = (StoryInsightsBarView) resultView.findViewById(R.id.insights_bar);
          barViewHolder.noteContainer = (LinearLayout) resultView.findViewById(R.id.insights_note);
          barViewHolder.labelView = (TextView) resultView.findViewById(R.id.insights_label);
          barViewHolder.numberView = (TextView) resultView.findViewById(R.id.insights_number);
          resultView.setTag(barViewHolder);
        } else {
          barViewHolder = (StoryInsightsAdapter$BarViewHolder) resultView.getTag();
        }

        // compute the width of the bar
        float widthFraction = 0f;
        // A zero total would make the division give NaN or infinity, so the fraction stays 0 in
        // that case.
        if (item.getTotal() > 0) {
          widthFraction = (float) item.getValue() / item.getTotal();
        }
        // E.g. value 30 of total 120 gives 0.25, which is 200px on an 800px parent, plus 1dp; the
        // extra 1dp keeps a zero-value bar visible as a thin line.
        int barWidth = (int) (widthFraction * parent.getWidth()) + SizeUtil.dpToPx(resources, 1);

        // style the bar
        barViewHolder.barView.setColor(resources.getColor(item.getBarColorResId()));
        barViewHolder.barView.setBarWidth(barWidth);
        barViewHolder.numberView.setText(StringLocaleUtil.format("%,d", item.getValue()));
        barViewHolder.labelView.setText(resources.getString(item.getLabelResId()));

        // style the text label
        if (widthFraction > halfWidthThreshold) {
          // right place of the note label inside the bar
          barViewHolder.numberView.setTextColor(resources.getColor(android.R.color.white));
          // White text on the coloured bar, with only the fixed 5dp left inset.
          barViewHolder.labelView.setTextColor(resources.getColor(R.color.post_insights_half_white));
          // establishing a fixed padding to the left of the note label
          barViewHolder.noteContainer.setPadding(SizeUtil.dpToPx(resources, horizontalPadding),
              SizeUtil.dpToPx(resources, verticalPadding), 0, 0);
        } else {
          // positioning the note just outside the bar in this case
          barViewHolder.numberView.setTextColor(resources.getColor(item.getValueColorResId()));
          // Outside the bar the item's own colours apply, and the left padding of barWidth + 5dp
          // starts the note just past the bar's end.
          barViewHolder.labelView.setTextColor(resources.getColor(item.getLabelColorResId()));
          // establishing a padding to the left of the note label biased according to the
          // bar width
          barViewHolder.noteContainer.setPadding(barWidth + SizeUtil.dpToPx(resources,
              horizontalPadding), SizeUtil.dpToPx(resources, verticalPadding), 0, 0);
        }

        break;
      default:
        // Any type without a case here is logged and yields a null row.
        BLog.error(TAG, "Unknown view type for story insights adapter : " +
            StoryInsightsDetailItem$StoryInsightsDetailItemType.values()[viewType]);
        resultView = null;
      }
    }
    return resultView;
  }
}
