package com.facebook.groups.memberpicker;

import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;

/**
 * A view factory for the member picker's typeahead list that is aware of disabled rows.
 */
public interface DisabledAwareTypeaheadAdapterViewFactory extends TypeaheadAdapter.ViewFactory {
}
