package com.facebook.ui.edithistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.ui.edithistory.protocol.FetchEditHistoryGraphQLModels$EditActionFragmentModel;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Shows the versions of an edited node, one row each: the text it had (with the suffix, when one
 * is set, after it) and when it was written. Subclasses give the row layout, which holds
 * R.id.edit_history_item_text and R.id.edit_history_item_time.
 */
public abstract class EditHistoryAdapter extends FbBaseAdapter {
  private final TimeFormatUtil timeFormatUtil;
  private final LinkifyUtil linkifyUtil;
  private ImmutableList<FetchEditHistoryGraphQLModels$EditActionFragmentModel> edits =
      ImmutableList.of();
  @Nullable private GraphQLTextWithEntities suffix;

  protected EditHistoryAdapter(TimeFormatUtil timeFormatUtil, LinkifyUtil linkifyUtil) {
    this.timeFormatUtil = timeFormatUtil;
    this.linkifyUtil = linkifyUtil;
  }

  /** The layout of one row. */
  protected abstract int getItemLayoutResId();

  /** Text put after each version's text (a story's "with ..." or "at ..."), or null for none. */
  public void setSuffix(@Nullable GraphQLTextWithEntities suffix) {
    this.suffix = suffix;
    notifyDataSetChanged();
  }

  /** The versions to show; null shows none. */
  public void setEdits(@Nullable List<FetchEditHistoryGraphQLModels$EditActionFragmentModel> edits) {
    this.edits = edits != null
        ? ImmutableList.copyOf(edits)
        : ImmutableList.<FetchEditHistoryGraphQLModels$EditActionFragmentModel>of();
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return edits.size();
  }

  @Override
  public Object getItem(int position) {
    return edits.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View createView(int itemViewType, ViewGroup parent) {
    return LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(), parent, false);
  }

  @Override
  public void bindView(Object item, View view, int itemViewType, ViewGroup parent) {
    FetchEditHistoryGraphQLModels$EditActionFragmentModel edit =
        (FetchEditHistoryGraphQLModels$EditActionFragmentModel) item;
    TextView textView = (TextView) view.findViewById(R.id.edit_history_item_text);
    TextView timeView = (TextView) view.findViewById(R.id.edit_history_item_time);
    String text = edit.getMessage() != null && edit.getMessage().getText() != null
        ? edit.getMessage().getText()
        : "";
    if (suffix != null) {
      textView.setText(android.text.TextUtils.concat(text, " ", linkifyUtil.linkifySuffix(suffix)));
    } else {
      textView.setText(text);
    }
    // The server gives the time in seconds.
    timeView.setText(timeFormatUtil.formatTime(
        TimeFormatUtil.TimeFormatStyle.EXACT_STREAM_RELATIVE_STYLE, edit.getTime() * 1000L));
  }
}
