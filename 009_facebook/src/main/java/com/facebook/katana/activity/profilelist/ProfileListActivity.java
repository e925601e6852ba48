/*
 * Base activity for screens that list profiles. Subclasses set a layout holding the platform list
 * and empty ids, call initListView, and handle row taps in onEntryClicked. setLoading switches the
 * empty-state area between a progress indicator and a text label.
 */
package com.facebook.katana.activity.profilelist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.inject.FbInjector;
import com.facebook.widget.listview.BetterListView;

public abstract class ProfileListActivity extends FbFragmentActivity {

  protected BetterListView listView;
  private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Forwards only the tapped row view and its position; the row id is dropped.
      onEntryClicked(view, position);
    }
  };
  protected ProfileListActivity$ProfileListAdapter adapter;

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Only obtains the injector for this activity through FbInjector.get; no fields are assigned.
    inject(this);
  }

  private static <T extends Context> void inject(T context) {
    injectFbInjector(context);
  }

  private static void injectFbInjector(Context context) {
    FbInjector.get(context);
  }

  protected abstract void onEntryClicked(View v, int position);

  protected final void setLoading(boolean isLoading) {
    // The two views are always opposite: while loading, progress shows and the text hides,
    // otherwise the reverse.
    int progressVisibility = isLoading ? View.VISIBLE : View.GONE;
    int textVisibility = isLoading ? View.GONE : View.VISIBLE;
    findViewById(R.id.list_empty_progress).setVisibility(progressVisibility);
    findViewById(R.id.list_empty_text).setVisibility(textVisibility);
  }

  /**
   * Must run after the content view holds android.R.id.list and android.R.id.empty, since both are
   * looked up here and the list is cast to BetterListView.
   */
  protected final void initListView() {
    View emptyView = findViewById(android.R.id.empty);
    listView = (BetterListView) findViewById(android.R.id.list);
    listView.setEmptyView(emptyView);
    listView.setOnItemClickListener(onItemClickListener);
  }

}
