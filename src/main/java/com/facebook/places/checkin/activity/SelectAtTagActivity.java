package com.facebook.places.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.places.checkin.ipc.SearchType;
import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.checkin.protocol.PlacePickerFetcher;
import com.facebook.places.checkin.protocol.PlacePickerFetcher$View;
import com.facebook.places.graphql.CheckinSearchParser;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The place picker of a check-in: the places {@link PlacePickerFetcher} loads, those near the
 * location the intent gives or, without one, the places the viewer checked in at most recently.
 * Tapping a place finishes with RESULT_OK and the place (a FacebookPlace) in {@link #EXTRA_PLACE}.
 */
public class SelectAtTagActivity extends FbFragmentActivity implements PlacePickerFetcher$View {
  public static final String EXTRA_PLACE = "extra_place";
  /** The location to search around, a Location; none for the recent places. */
  public static final String EXTRA_LOCATION = "extra_location";

  private final List<PlacesGraphQLInterfaces$CheckinPlace> places = Lists.newArrayList();
  private PlacePickerFetcher fetcher;
  private ArrayAdapter<String> adapter;

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.place_picker_activity);
    FbTitleBarUtil.setUpTitleBar(this);
    ((FbTitleBar) findViewById(R.id.titlebar)).setTitle(getString(R.string.composer_checkin_title_text));
    adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
    ListView list = (ListView) findViewById(R.id.place_picker_list);
    list.setAdapter(adapter);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(
            EXTRA_PLACE, CheckinSearchParser.toFacebookPlace(places.get(position))));
        finish();
      }
    });
    fetcher = PlacePickerFetcher.getInstance(getInjector());
    fetcher.setView(this);
    Location location = getIntent().getParcelableExtra(EXTRA_LOCATION);
    fetcher.fetchPlaces(location, "", false, SearchType.CHECKIN, false);
  }

  @Override
  protected void onDestroy() {
    if (fetcher != null) {
      fetcher.cancelTasks();
    }
    super.onDestroy();
  }

  @Override
  public void onResults(SearchResults searchResults) {
    places.clear();
    places.addAll(searchResults.getPlaces());
    adapter.clear();
    for (PlacesGraphQLInterfaces$CheckinPlace place : places) {
      adapter.add(place.getName());
    }
  }

  @Override
  public void onError() {
    refresh();
  }

  /** The list shows what was found; the empty text, once nothing is loading and none was. */
  @Override
  public void refresh() {
    findViewById(R.id.place_picker_empty).setVisibility(
        places.isEmpty() && !fetcher.isBusy() ? View.VISIBLE : View.GONE);
  }
}
