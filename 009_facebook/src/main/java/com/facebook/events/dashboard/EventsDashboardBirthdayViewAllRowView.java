/*
 * A text row that opens the birthdays list through EventPermalinkController when tapped. All three
 * constructors run init, which injects the controller before attaching the click listener that
 * uses it.
 */
package com.facebook.events.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

public class EventsDashboardBirthdayViewAllRowView extends FbTextView {
  @Inject EventPermalinkController permalinkController;

  public EventsDashboardBirthdayViewAllRowView(Context context) {
    super(context);
    init();
  }

  public EventsDashboardBirthdayViewAllRowView(Context context, AttributeSet attr) {
    super(context, attr);
    init();
  }

  public EventsDashboardBirthdayViewAllRowView(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);
    init();
  }

  private void init() {
    inject(this);
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        permalinkController.showBirthdays(getContext());
      }
    });
  }

  /**
   * Casts the view to this class and takes the controller from the FbInjector of the view's
   * context.
   */
  private static <T extends View> void inject(T view) {
    Context context = view.getContext();
    EventsDashboardBirthdayViewAllRowView instance = (EventsDashboardBirthdayViewAllRowView) view;
    FbInjector injector = FbInjector.get(context);
    instance.permalinkController = EventPermalinkController.getInstance(injector);
  }
}
