/*
 * Wraps a SlideUpDialogView in a dialog styled as a bottom sheet. Calling dismiss() only starts
 * the view's slide-down animation. When the sheet has settled, the view's listener calls the base
 * class dismiss, so the dialog closes after the animation. Instances are built from the injector's
 * Context, directly through getInstance or lazily through the provider.
 */
package com.facebook.widget.bottomsheet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.dialogs.FbDialog;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A modal dialog that shows a list in a sheet that slides up from the bottom of the screen.
 */
public class BottomSheetDialog extends FbDialog {
  private SlideUpDialogView slideUpView;

  private static BottomSheetDialog create(InjectorLike injector) {
    return new BottomSheetDialog(injector.getInstance(Context.class));
  }

  public static BottomSheetDialog getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public BottomSheetDialog(Context context) {
    super(context, R.style.BottomSheet);

    slideUpView = new SlideUpDialogView(context);
    slideUpView.setListener(new SlideUpDialogView$Listener() {
      public void onDismiss() {
        // Calls the base dismiss and skips the override below, which would only start hide() again
        // instead of closing.
        BottomSheetDialog.super.dismiss();
      }
    });
    setContentView(slideUpView);
  }

  @Override
  public void dismiss() {
    slideUpView.hide();
  }

  public final void setAdapter(RecyclerView.Adapter adapter) {
    slideUpView.setAdapter(adapter);
  }

  public static Provider<BottomSheetDialog> getProvider(InjectorLike injector) {
    return new Provider_BottomSheetDialog__com_facebook_widget_bottomsheet_BottomSheetDialog__INJECTED_BY_TemplateInjector(injector);
  }
}
