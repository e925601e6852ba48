package com.facebook.widget.titlebar;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * Puts the title bar of a layout in place: inflates its stub and makes its up button go back.
 */
public class FbTitleBarUtil {

  private FbTitleBarUtil() {
  }

  /**
   * Inflates the stub ({@code R.id.titlebar_stub}) if the activity's layout still has it, and
   * makes the title bar's up button act as the back key. Returns whether the activity has a
   * title bar ({@code R.id.titlebar}).
   */
  public static boolean setUpTitleBar(final Activity activity) {
    View stub = activity.findViewById(R.id.titlebar_stub);
    if (stub instanceof ViewStub) {
      inflate((ViewStub) stub);
    }
    View titleBar = activity.findViewById(R.id.titlebar);
    if (!(titleBar instanceof FbTitleBar)) {
      return false;
    }
    ((FbTitleBar) titleBar).setOnBackPressedListener(new FbTitleBar.OnBackPressedListener() {
      @Override
      public void onBackPressed() {
        activity.onBackPressed();
      }
    });
    return true;
  }

  /**
   * The same, for a fragment's view: inflates the stub found in it.
   */
  public static void setUpTitleBar(@Nullable View view) {
    if (view == null) {
      return;
    }
    View stub = view.findViewById(R.id.titlebar_stub);
    if (stub instanceof ViewStub) {
      inflate((ViewStub) stub);
    }
  }

  /**
   * Inflates the title bar stub into the title bar layout, under {@code R.id.titlebar}.
   */
  public static View inflate(ViewStub stub) {
    if (stub.getLayoutResource() == 0) {
      stub.setLayoutResource(R.layout.fb_title_bar);
    }
    stub.setInflatedId(R.id.titlebar);
    return stub.inflate();
  }
}
