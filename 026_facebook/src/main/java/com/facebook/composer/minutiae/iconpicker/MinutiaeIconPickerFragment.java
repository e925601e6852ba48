/*
 * Shows the icon choices for one minutiae object in a grid below a header, and returns that object
 * with the tapped icon as the activity's result. newInstance packs the icon list and the object
 * into arguments. onFragmentCreate injects dependencies and unpacks the arguments. onCreateView
 * builds the adapter, the header text and icon, and attaches a layout listener and an item click
 * listener to the grid. A tap leads to onIconSelected, and updateHeaderMargin aligns the header
 * with the grid once the grid has children.
 */
package com.facebook.composer.minutiae.iconpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.metatext.MetaTextBuilder;
import com.facebook.composer.metatext.MetaTextBuilder$ParamsBuilder;
import com.facebook.composer.metatext.MinutiaeTemplateMetaTextBuilder;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.minutiae.model.MinutiaeObject$Builder;
import com.facebook.inject.FbInjector;
import com.facebook.widget.BetterGridView;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Displays a grid of minutiae icons options to pick from.
 */
public class MinutiaeIconPickerFragment extends FbFragment {
  /**
   * The icons offered in the grid, as unpacked from the arguments.
   */
  private List<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> selectedIcons;
  /**
   * Package-private so the item click listener can read the tapped icon from it.
   */
  MinutiaeIconPickerGridAdapter gridAdapter;
  /**
   * Replaced in onIconSelected by a copy that carries the chosen icon.
   */
  private MinutiaeObject minutiaeObject;
  private TextView headerText;
  private BetterGridView gridView;
  private LinearLayout headerContainer;
  private UrlImage headerIcon;
  /**
   * Set through setMetaTextBuilder, which the auto provider calls with an injected instance.
   */
  private MetaTextBuilder metaTextBuilder;

  public static MinutiaeIconPickerFragment newInstance(
      ArrayList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> selectedIcons,
      MinutiaeObject minutiaeObject) {
    MinutiaeIconPickerFragment fragment = new MinutiaeIconPickerFragment();
    Bundle bundle = new Bundle();
    // Arguments survive fragment recreation, which plain fields set in a constructor would not, so
    // both inputs travel in the bundle.
    bundle.putParcelableArrayList("custom_icons", (ArrayList) Preconditions.checkNotNull(selectedIcons));
    bundle.putParcelable("minutiae_object", Preconditions.checkNotNull(minutiaeObject));
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Android recreates fragments through a public no-argument constructor, so all inputs go through
   * newInstance instead.
   */
  public MinutiaeIconPickerFragment() {
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection has to happen here, before onCreateView uses metaTextBuilder.
    FbInjector.inject(MinutiaeIconPickerFragment.class, this);

    // Assumes the fragment was made by newInstance; without arguments, getArguments returns null
    // and this line throws.
    selectedIcons = getArguments().getParcelableArrayList("custom_icons");
    minutiaeObject = (MinutiaeObject) getArguments().getParcelable("minutiae_object");
  }

  @Inject
  public final void setMetaTextBuilder(MinutiaeTemplateMetaTextBuilder metaTextBuilder)
  {
    this.metaTextBuilder = metaTextBuilder;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View v = inflater.inflate(R.layout.composer_minutiae_icon_picker_fragment, container, false);
    headerText = (TextView) findView(v, R.id.minutiae_icon_picker_header);
    gridView = (BetterGridView) findView(v, R.id.minutiae_icon_picker_grid);
    headerContainer = (LinearLayout) findView(v, R.id.minutiae_icon_picker_header_container);
    headerIcon = (UrlImage) findView(v, R.id.minutiae_icon_picker_header_icon);

    gridAdapter = new MinutiaeIconPickerGridAdapter(selectedIcons, getContext());
    gridView.setAdapter(gridAdapter);

    // The header sentence comes from the template builder and is based on the original object, not
    // on any icon chosen later.
    headerText.setText(metaTextBuilder.build(
        new MetaTextBuilder$ParamsBuilder().setMinutiaeObject(minutiaeObject).build()));

    gridView.getViewTreeObserver().addOnGlobalLayoutListener(new MinutiaeIconPickerFragment$1(this));
    gridView.setOnItemClickListener(new MinutiaeIconPickerFragment$2(this));

    // The header icon is set only when there is a custom icon or a large icon image; otherwise the
    // view keeps whatever the layout gives it. This line also assumes minutiaeObject.object is
    // non-null.
    if (minutiaeObject.customIcon != null || minutiaeObject.object.getIconImageLarge() != null) {
      headerIcon.setImageParams(minutiaeObject.getIconImageParams());
    }

    return v;
  }

  void onIconSelected(MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon icon)
  {
    // The builder copies every other property of the object and changes only the custom icon.
    minutiaeObject = MinutiaeObject$Builder.from(minutiaeObject)
        .setCustomIcon(icon)
        .build();

    Intent data = new Intent();
    data.putExtra("minutiae_object", minutiaeObject);

    // The result uses the same "minutiae_object" key as the Skip path, so the caller reads both
    // outcomes the same way.
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  // Lines the header up with the icons laid out in the grid.
  final void updateHeaderMargin() {
    // Before the first layout pass the grid has no children to measure, so the margin stays as it
    // is until a later call.
    if (gridView.getChildCount() == 0) {
      return;
    }
    // The grid works out how far its icons sit from its left edge, given the icon size, and that
    // offset becomes the header's left margin.
    int headerMargin = this.gridView.getLeftOffset(getResources().getDimensionPixelOffset(R.dimen.minutiae_icon_picker_image_size));
    ((LinearLayout.LayoutParams) this.headerContainer.getLayoutParams()).leftMargin = headerMargin;
  }
}
