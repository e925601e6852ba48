/*
 * Turns a list of DisplayRow entries into list-view rows for an icon picker. Text rows become bold
 * TextViews. Icon and URI rows become horizontal LinearLayouts holding iconsPerRow square
 * DrawableHierarchyView cells, each sized to the screen width divided by iconsPerRow. The row
 * type's enum ordinal doubles as the view type, and createView and bindView decode it back with
 * DisplayRow.fromOrdinal. Binding gives each filled cell an image controller and a click listener.
 * A click calls returnResult, which sends the updated "minutiae_object" back as the RESULT_OK
 * result and finishes the hosting activity.
 */
package com.facebook.composer.minutiae.iconpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Provider;
import com.facebook.composer.minutiae.model.MinutiaeObject$Builder;

public class IconAdapter extends FbBaseAdapter {
  /**
   * One analytics tag context shared by every image controller that bindImages builds.
   */
  private static final AnalyticsTagContext analyticsContext =
      new AnalyticsTagContext(
          AnalyticsTag.UNKNOWN, new CallerContext(IconAdapter.class));

  private ImmutableList<DisplayRow> rows;

  private Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;
  /**
   * Used as an integer divisor for cell width and padding, so it must be positive; zero throws
   * ArithmeticException.
   */
  private int iconsPerRow;
  private int placeholderRes;
  private float textSize;
  private Context context;

  public IconAdapter(
      Context context,
      ImmutableList<DisplayRow> rows,
      int iconsPerRow,
      int placeholderRes,
      float textSize,
      Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider) {
    this.rows = rows;
    this.context = context;
    this.iconsPerRow = iconsPerRow;
    this.placeholderRes = placeholderRes;
    this.textSize = textSize;
    this.controllerBuilderProvider = controllerBuilderProvider;
  }

  public void setRows(ImmutableList<DisplayRow> rows) {
    this.rows= rows;
    // Tells the list view to query getCount again and rebind its visible rows against the new
    // list.
    notifyDataSetChanged();
  }

  public DisplayRow getRow(int position) {
    return rows.get(position);
  }

  @Override
  public Object getItem(int pos) {
    return getRow(pos);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, so ids do not follow a row when setRows replaces the list.
    return position;
  }

  @Override
  public int getCount() {
    return rows.size();
  }

  @Override
  public View createView(int itemViewType, ViewGroup container) {
    // itemViewType comes from getItemViewType, which returns the row type's ordinal.
    DisplayRow.RowType rowType = DisplayRow.fromOrdinal(itemViewType);
    Preconditions.checkArgument(
        rowType == DisplayRow.RowType.TEXT
            || rowType == DisplayRow.RowType.MINUTIAE_ICON
            || rowType == DisplayRow.RowType.URI);
    View view;
    switch (DisplayRow.fromOrdinal(itemViewType)) {
      case TEXT:
        view = createTextView(container);
        break;
      // Icon and URI rows share one layout and differ only in how they are bound.
      case MINUTIAE_ICON:
      case URI:
      default:
        view = createIconRow(container);
        break;
    }
    return view;
  }

  @Override
  public int getItemViewType(int position) {
    return getRow(position).getRowType().ordinal();
  }

  @Override
  public int getViewTypeCount() {
    // One view type per RowType constant, so the ordinals 0 to 2 are valid view types.
    return DisplayRow.RowType.values().length;
  }

  public Context getContext() {
    return context;
  }

  private LinearLayout createIconRow(ViewGroup container) {
    LinearLayout iconRow = new LinearLayout(getContext());
    iconRow.setLayoutParams(new AbsListView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    iconRow.setOnClickListener(null);
    int width = getContext().getResources().getDisplayMetrics().widthPixels;
    // With a 1080 px wide screen and 5 icons per row, each cell is 1080/5 = 216 px, and the
    // padding is round(0.2 * 216) = 43 px on each side.
    int padding = (int) Math.round(0.2 * (width / iconsPerRow));
    for (int i = 0; i < iconsPerRow; i++) {
      iconRow.addView(createIconView(width, padding));
    }
    return iconRow;
  }

  private TextView createTextView(ViewGroup container) {
    TextView textView = new TextView(getContext());
    int width = getContext().getResources().getDisplayMetrics().widthPixels;
    int widthPerItem = width / iconsPerRow;
    // Computed the same way as the icon cells, so header text lines up with the icons below it.
    int padding = (int) Math.round(0.2 * widthPerItem);
    textView.setPadding(padding, padding, padding, padding);
    // textSize is taken as raw pixels, not scaled units.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    textView.setTextColor(getContext().getResources().getColor(R.color.black));
    textView.setTypeface(null, Typeface.BOLD);
    textView.setOnClickListener(null);
    return textView;
  }

  private DrawableHierarchyView createIconView(int width, int padding) {
    DrawableHierarchyView iconView = new DrawableHierarchyView(getContext());
    // Square cells: for example, 216 x 216 px with 43 px padding leaves a 130 px image area.
    iconView.setLayoutParams(new LinearLayout.LayoutParams(width / iconsPerRow, width / iconsPerRow));
    iconView.setPadding(padding, padding, padding, padding);
    iconView.setDrawableHierarchy(
        new GenericDrawableHierarchyBuilder(getContext().getResources())
            .setPlaceholderImage(getContext().getResources().getDrawable(placeholderRes))
            .build());
    return iconView;
  }

  @Override
  public void bindView(Object item, View view, int itemViewType, ViewGroup container) {
    switch (DisplayRow.fromOrdinal(itemViewType)) {
      case TEXT:
        // The casts assume TEXT rows are TextDisplayRow, URI rows UriDisplayRow and MINUTIAE_ICON
        // rows MinutiaeIconDisplayRow, or a ClassCastException follows.
        bindTextRow((TextDisplayRow) item, (TextView) view);
        break;
      case URI:
        bindUriRow((UriDisplayRow) item, (LinearLayout) view);
        break;
      case MINUTIAE_ICON:
        bindMinutiaeIconRow((MinutiaeIconDisplayRow) item, (LinearLayout) view);
        break;
    }
  }

  private void bindTextRow(TextDisplayRow item, TextView textView) {
    textView.setText(item.getText());
  }

  private void bindMinutiaeIconRow(MinutiaeIconDisplayRow item, LinearLayout iconRowView) {
    ArrayList<MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> icons = item.getIcons();
    ArrayList<String> iconUris = Lists.newArrayList();
    for (MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon icon : icons) {
      iconUris.add(icon.getIconImage().getUri());
    }
    // A row must hold no more than iconsPerRow icons, since every index is used with getChildAt on
    // a row built with exactly iconsPerRow cells.
    bindImages(iconUris, iconRowView);
    for (int i = 0; i < icons.size(); i++) {
      final MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon icon = icons.get(i);
      final DrawableHierarchyView iconView = (DrawableHierarchyView) iconRowView.getChildAt(i);
      iconView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Tints the tapped cell grey as feedback before the activity closes.
          view.setBackgroundDrawable(
              new ColorDrawable(getContext().getResources().getColor(R.color.grey94)));
          // Each listener captures its own icon from this iteration, so each cell returns the icon
          // drawn in it.
          returnResult(icon);
        }
      });
    }
  }

  /**
   * URI cells carry no MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon, so tapping one returns the object with its icon set to null.
   */
  private void bindUriRow(UriDisplayRow item, LinearLayout iconRowView) {
    ArrayList<String> iconUris = item.getUris();
    bindImages(iconUris, iconRowView);
    for (int i = 0; i < iconUris.size(); i++) {
      final DrawableHierarchyView iconView = (DrawableHierarchyView) iconRowView.getChildAt(i);
      iconView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Every cell in a URI row gives the same result, whichever image was tapped.
          returnResult(null);
        }
      });
    }
  }

  private void bindImages(ArrayList<String> iconUris, LinearLayout iconRowView) {
    for (int i = 0; i < iconUris.size(); i++) {
      Uri iconUri = Uri.parse(iconUris.get(i));
      DrawableHierarchyView iconView = (DrawableHierarchyView) iconRowView.getChildAt(i);
      iconView.setController(
          this.controllerBuilderProvider.get()
              .setAnalyticsTagContext(analyticsContext)
              .setController(iconView.getController())
              .setImageParams(FetchImageParams.newBuilder(iconUri).build())
              .build());
    }
    // Need to clean up unused icons at the end of the row, in case there is recycling.
    for (int i = iconUris.size(); i < iconsPerRow; i++) {
      DrawableHierarchyView iconView = (DrawableHierarchyView) iconRowView.getChildAt(i);
      iconView.setController(
          this.controllerBuilderProvider.get()
              .setAnalyticsTagContext(analyticsContext)
              .setController(iconView.getController())
              .setImageParams((FetchImageParams) null)
              .build());
      // An empty trailing cell stops taking taps, so a click listener left over from an earlier
      // bind of this recycled row cannot return a stale icon.
      iconView.setClickable(false);
    }
  }

  private void returnResult(@Nullable MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon icon) {
    // Reads the object the picker was launched with and rebuilds it with the chosen icon, or with
    // null for URI cells.
    MinutiaeObject object = getActivity().getIntent().getParcelableExtra("minutiae_object");
    MinutiaeObject updatedObject = MinutiaeObject$Builder.from(object).setCustomIcon(icon).build();
    Intent result = new Intent();
    result.putExtra("minutiae_object", updatedObject);
    // The result is set before finish so that the launching screen receives it.
    getActivity().setResult(Activity.RESULT_OK, result);
    getActivity().onIconSelected(icon);
    getActivity().finish();
  }

  private MinutiaeNewIconPickerActivity getActivity() {
    // Throws ClassCastException unless the adapter was created with a
    // MinutiaeNewIconPickerActivity as its context.
    return (MinutiaeNewIconPickerActivity) getContext();
  }

  public int getIconsPerRow() {
    return iconsPerRow;
  }
}
