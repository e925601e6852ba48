/*
 * Stand-in for Google Play services maps' SupportMapFragment (com.google.android.gms.maps), which
 * Maven Central does not serve. Written from this project's callers: a fragment whose view is
 * empty and whose GoogleMap keeps what it is given.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
  private final GoogleMap map = new GoogleMap();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }

  public GoogleMap getMap() {
    return map;
  }
}
