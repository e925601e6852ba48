package com.facebook.privacy.ui;

import android.view.View;

import com.facebook.graphql.model.GraphQLPrivacyOption;

/**
 * Row click: the row's tag is the option it shows. It becomes the selected option, the rows are
 * redrawn to mark it, and the listener is told.
 */
class PrivacyOptionsAdapter$1 implements View.OnClickListener {
  final PrivacyOptionsAdapter adapter;

  PrivacyOptionsAdapter$1(PrivacyOptionsAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    GraphQLPrivacyOption option = (GraphQLPrivacyOption) view.getTag();
    adapter.selectedOption = option;
    adapter.notifyDataSetChanged();
    if (adapter.optionSelectedListener != null) {
      adapter.optionSelectedListener.onOptionSelected(option);
    }
  }
}
