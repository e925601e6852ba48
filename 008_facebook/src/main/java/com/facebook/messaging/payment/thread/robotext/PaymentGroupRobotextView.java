package com.facebook.messaging.payment.thread.robotext;

import android.content.Context;
import android.support.v7.widget.ViewStubCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.ViewStubHolder;

import javax.annotation.Nullable;

/**
 * The view for a robotext item that represents a group payment message.
 * It holds a progress bar shown while fetching, plus an information view and a
 * conversion view that are inflated on demand from view stubs.
 */
public class PaymentGroupRobotextView extends CustomLinearLayout {

  /**
   * The view of {@link PaymentGroupRobotextInformationView}.
   */
  private final ViewStubHolder<PaymentGroupRobotextInformationView> informationViewStub;
  /**
   * The view of {@link PaymentGroupRobotextConversionView}.
   */
  private final ViewStubHolder<PaymentGroupRobotextConversionView> conversionViewStub;
  /**
   * The view of fetching progress bar.
   */
  private final ProgressBar progressBar;


  /**
   * Chains to the three-argument constructor with no attributes and a default style of 0.
   */
  public PaymentGroupRobotextView(Context context) {
    this(context, null);
  }

  public PaymentGroupRobotextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Every constructor ends up here, so all of the setup below runs once per view.
   */
  protected PaymentGroupRobotextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Runs before the layout is set. It only looks up the injector for this view's context and
    // assigns no fields.
    injectView(this);
    setContentView(R.layout.payment_group_robotext_view);
    // These lookups need the layout set just above; each id must exist in
    // payment_group_robotext_view.
    progressBar = getView(R.id.fetching_progress_bar);
    // The stubs stay uninflated until their holder is asked for the view, so both child views cost
    // nothing until shown.
    informationViewStub = ViewStubHolder.of(
        (ViewStubCompat) getView(R.id.payment_group_robotext_information_view_stub));
    conversionViewStub = ViewStubHolder.of(
        (ViewStubCompat) getView(R.id.payment_group_robotext_conversion_view_stub));
  }

  private static void injectContext(Context context) {
    FbInjector.get(context);
  }

  private static <T extends View> void injectView(T view) {
    injectContext(view.getContext());
  }
}
