/*
 * setFilter must be called before createView and getFilterDiff, and both check this. createView
 * builds a title and one radio button per filter value, giving the button for index i the id i +
 * 1, and checks the button whose value equals the diff's current value. The change listener maps
 * the checked id back to a value and writes it into the same FilterDiff that getFilterDiff
 * returns.
 */
package com.facebook.search.filters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.inject.InjectorLike;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows a filter as its title over a list of its values, one of which can be picked. The filter's
 * selected value starts checked; checking another makes the diff changed.
 */
public class ValueListInlineFilterController implements InlineFilterController {
  private MainFilter filter;
  private FilterDiff filterDiff;

  @Inject
  public ValueListInlineFilterController() {
  }

  public static Provider<ValueListInlineFilterController> getProvider(InjectorLike injector) {
    return new Provider<ValueListInlineFilterController>() {
      @Override
      public ValueListInlineFilterController get() {
        return new ValueListInlineFilterController();
      }
    };
  }

  @Override
  public final void setFilter(MainFilter filter) {
    // A fresh FilterDiff is made each time, so calling setFilter again discards earlier picks.
    this.filter = Preconditions.checkNotNull(filter);
    this.filterDiff = new FilterDiff(filter);
  }

  @Override
  public final View createView(ViewGroup parent) {
    Preconditions.checkState(filter != null, "setFilter must come before createView");
    LinearLayout view = new LinearLayout(parent.getContext());
    view.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(parent.getContext());
    title.setText(filter.getTitle());
    view.addView(title);
    RadioGroup group = new RadioGroup(parent.getContext());
    final ImmutableList<FilterValue> values =
        filter.getValues() == null ? ImmutableList.<FilterValue>of() : filter.getValues();
    for (int i = 0; i < values.size(); i++) {
      FilterValue value = values.get(i);
      RadioButton button = new RadioButton(parent.getContext());
      // Ids start at 1 because RadioGroup reports -1 when nothing is checked; for example the
      // third value gets id 3, and checkedId 3 maps back to values.get(2).
      button.setId(i + 1);
      button.setText(value.getKey());
      group.addView(button);
      // Checked before the listener is attached, so the starting selection does not change the
      // diff.
      if (value.equals(filterDiff.getValue())) {
        group.check(button.getId());
      }
    }
    group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A cleared group reports -1, which sets the diff's value to null.
        filterDiff.setValue(checkedId > 0 ? values.get(checkedId - 1) : null);
      }
    });
    view.addView(group);
    return view;
  }

  @Override
  public final FilterDiff getFilterDiff() {
    Preconditions.checkState(filterDiff != null, "setFilter must come first");
    return filterDiff;
  }
}
