package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * The rows a typeahead shows by default: TypeaheadItemRow for tokens, TypeaheadSubtitledItemRow
 * for tokens with a subtitle, a plain title for headers. With useFigLayout the item rows take the
 * fig layout.
 */
public class DefaultViewFactory implements TypeaheadAdapter.ViewFactory {
  private final boolean useFigLayout;

  public DefaultViewFactory(boolean useFigLayout) {
    this.useFigLayout = useFigLayout;
  }

  /** Makes the row of a plain token; subclasses may style it differently. */
  public View createView(ViewGroup parent) {
    TypeaheadItemRow row = new TypeaheadItemRow(parent.getContext());
    return this.useFigLayout ? row.applyLayout() : row;
  }

  @Override
  public final View createItemView(ViewGroup parent) {
    return createView(parent);
  }

  @Override
  public View createSubtitledItemView(ViewGroup parent) {
    return new TypeaheadSubtitledItemRow(parent.getContext());
  }

  @Override
  public void bindItemView(View view, BaseToken token, boolean isPicked) {
    ((TypeaheadItemRow) view).bind(token, isPicked);
  }

  @Override
  public void bindSubtitledItemView(View view, BaseToken token, boolean isPicked) {
    ((TypeaheadSubtitledItemRow) view).bind(token, isPicked);
  }

  @Override
  public View createHeaderView(ViewGroup parent) {
    return new TextView(parent.getContext());
  }

  /** A section without a title shows no header. */
  @Override
  public void bindHeaderView(View view, SectionedListSection section) {
    TextView header = (TextView) view;
    String title = section.getTitle();
    header.setText(title);
    header.setVisibility(StringUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
  }

  @Override
  public View createViewMoreView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.typeahead_view_more_row_text, parent, false);
  }

  @Override
  public void bindViewMoreView(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }
}
