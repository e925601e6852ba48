/*
 * Screen controller that builds the upsell dialog view for standard data charges. It logs an
 * impression event, fills an UpsellDialogViewModel with the title and description from promoData,
 * and attaches a cancel button wired to the primary click listener. A continue button wired to the
 * secondary listener is added only outside preview mode. Instances come from the constructor,
 * newInstance, or a Lazy holder from lazy().
 */
package com.facebook.zero.upsell.ui.screencontroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.facebook.zero.upsell.model.UpsellDialogViewModel;
import com.facebook.zero.upsell.ui.UpsellDialogView;

import javax.inject.Inject;

public class StandardDataChargesController extends AbstractUpsellDialogScreenController {
    private final AnalyticsLogger analyticsLogger;

    /**
     * Gets the logger via DefaultAnalyticsLogger.getInstance from the injector and passes it to
     * the constructor. Each call returns a new controller.
     */
    private static StandardDataChargesController createInstance(InjectorLike injector) {
        return new StandardDataChargesController((AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector));
    }

    public static StandardDataChargesController newInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public StandardDataChargesController(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Runs each time a view is built, so building the view twice logs two impressions.
        this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) new HoneyClientEvent("upsell_standard_data_impression"));
        // The cancel button is always present, whatever the feature key, and uses
        // getPrimaryClickListener. promoData and fragment must already be set before this runs.
        UpsellDialogViewModel viewModel = new UpsellDialogViewModel().setTitle(this.promoData.getTitle()).setDescription(this.promoData.getDescription()).setDismissButton(this.fragment.getString(R.string.dialog_cancel), getPrimaryClickListener());
        // Preview mode only offers the cancel button
        if (this.fragment.getFeatureKey() != ZeroFeatureKey.PREVIEW_MODE) {
            viewModel.setActionButton(this.fragment.getString(R.string.dialog_continue), getSecondaryClickListener());
        }
        // A new view is created per call. The model is fully built, including the optional
        // continue button, before it is attached.
        UpsellDialogView upsellDialogView = new UpsellDialogView(context);
        upsellDialogView.setViewModel(viewModel);
        return upsellDialogView;
    }

    /**
     * Each call returns a new holder that builds its controller through newInstance on first use.
     * Two holders yield two separate controllers.
     */
    public static Lazy<StandardDataChargesController> lazy(InjectorLike injector) {
        return new Lazy_StandardDataChargesController__com_facebook_zero_upsell_ui_screencontroller_StandardDataChargesController__INJECTED_BY_TemplateInjector(injector);
    }
}
