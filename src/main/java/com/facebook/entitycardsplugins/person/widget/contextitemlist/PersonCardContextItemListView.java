package com.facebook.entitycardsplugins.person.widget.contextitemlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardContextItemModel;
import com.facebook.widget.CustomLinearLayout;

import java.util.List;

/**
 * The rows of a person card that tell about the person (work, school, mutual friends, ...): one
 * row of text for each context item, each of the given height.
 */
public class PersonCardContextItemListView extends CustomLinearLayout {
  public PersonCardContextItemListView(Context context) {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
  }

  public PersonCardContextItemListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
  }

  /** Shows one row for each item, in order; a tap on a row goes to the presenter. */
  public void setContextItems(
      List<PersonCardGraphQLModels$PersonCardContextItemModel> items,
      int rowHeight,
      final PersonCardContextItemListPresenter presenter) {
    removeAllViews();
    for (final PersonCardGraphQLModels$PersonCardContextItemModel item : items) {
      TextView row = new TextView(getContext());
      row.setGravity(Gravity.CENTER_VERTICAL);
      row.setSingleLine(true);
      row.setText(item.getTitle() == null ? null : item.getTitle().getText());
      row.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          presenter.onContextItemClicked(item);
        }
      });
      addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
    }
    setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
  }
}
