/*
 * A slim header bar of three text items, About, Photos and Friends, with upper-case labels; each
 * tap posts a click event for its section on the header event bus. After drawing its children it
 * draws a one-dp line along the top and another at a fixed height. bind ignores its arguments.
 */
package com.facebook.timeline.navtiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbui.widget.text.caps.AllCapsTransformationMethod;
import com.facebook.graphql.enums.GraphQLTimelineAppSectionType;
import com.facebook.inject.FbInjector;
import com.facebook.profile.api.ProfileViewerContext;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.ipc.TimelineContext;

import javax.inject.Inject;

public class SlimNavTileView extends AbstractNavTileView {

  @Inject TimelineHeaderEventBus eventBus;
  @Inject AllCapsTransformationMethod allCapsTransformation;

  private Paint topPaint;
  private Paint bottomPaint;

  public SlimNavTileView(Context context) {
    super(context);
    init();
  }

  public SlimNavTileView(Context context, AttributeSet attr) {
    super(context, attr);
    init();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // The lower line sits at a fixed dimension height instead of getHeight(), so anything below
    // that height stays outside the lines.
    int slimNavHeight = getResources().getDimensionPixelSize(R.dimen.slim_nav_height_without_bottom_padding);
    canvas.drawLine(
        0,
        0,
        getWidth(),
        0,
        topPaint);
    canvas.drawLine(
        0,
        slimNavHeight,
        getWidth(),
        slimNavHeight,
        bottomPaint);
  }

  @Override
  public final boolean bind(TimelineContext timelineParams, ProfileViewerContext viewerContext, TimelineNavtileData data) {
    // No content depends on the model, so every call just returns true.
    return true;
  }

  private void init() {
    // Injection runs first because bindNavItem uses allCapsTransformation.
    injectDependencies(this);
    setContentView(R.layout.slim_navtile);

    topPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    topPaint.setColor(getResources().getColor(R.color.fbui_bluegrey_5));
    topPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.one_dp));

    bottomPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    bottomPaint.setColor(getResources().getColor(R.color.fbui_bluegrey_20));
    bottomPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.one_dp));

    // clickListener is declared lower down, but field initializers run before the constructor
    // body, so it is already set here.
    bindNavItem(
        findViewById(R.id.slim_nav_about_item),
        R.string.timeline_about,
        GraphQLTimelineAppSectionType.ABOUT,
        clickListener);
    bindNavItem(
        findViewById(R.id.slim_nav_photos_item),
        R.string.timeline_photos,
        GraphQLTimelineAppSectionType.PHOTOS,
        clickListener);
    bindNavItem(
        findViewById(R.id.slim_nav_friends_item),
        R.string.timeline_friends,
        GraphQLTimelineAppSectionType.FRIENDS,
        clickListener);
  }

  private void bindNavItem(
      View navItem,
      int stringResId,
      GraphQLTimelineAppSectionType sectionType,
      View.OnClickListener clickListener) {
    // Each nav item view must itself be a TextView or this cast throws.
    TextView navItemTextView = (TextView) navItem;
    // The caps transformation is applied once to the text rather than installed on the view.
    navItemTextView.setText(
        allCapsTransformation.getTransformation(getResources().getString(stringResId), navItem));
    navItem.setTag(sectionType);
    navItem.setOnClickListener(clickListener);
  }

  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      final GraphQLTimelineAppSectionType sectionType =
          (GraphQLTimelineAppSectionType) view.getTag();
      eventBus.post(new TimelineNavtileEvents$NavtileClickEvent(sectionType));
    }
  };

  private static <T extends View> void injectDependencies(T view) { injectMembers(view, view.getContext());}

  private static void injectMembers(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    SlimNavTileView view = (SlimNavTileView) target;
    view.eventBus = TimelineHeaderEventBus.getInstance(injector);
    view.allCapsTransformation = AllCapsTransformationMethod.getInstance(injector);
  }

}
