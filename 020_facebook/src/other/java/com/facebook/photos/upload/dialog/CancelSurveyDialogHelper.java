/*
 * Shows a survey dialog when an upload is cancelled and logs the answer the user picks.
 * showSurveyDialog reads the experiment config, gathers up to ten label/name option pairs,
 * shuffles the first seven and appends options 8 to 10 after them. Tapping an option logs it
 * through the operation's upload logger. Both tapping and cancelling finish the activity.
 */
package com.facebook.photos.upload.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.upload.abtest.CancelSurveyQuickExperiment;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperationHelper;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

public class CancelSurveyDialogHelper {
    static final Class<?> TAG = CancelSurveyDialogHelper.class;

    private final CancelSurveyQuickExperiment cancelSurveyQuickExperiment;

    private final QuickExperimentController quickExperimentController;

    /**
     * Builds a new helper on every call; nothing is cached here.
     */
    public static CancelSurveyDialogHelper getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    /**
     * The provider is made with lazy false, so its create() runs without entering a scope.
     */
    public static Provider<CancelSurveyDialogHelper> getProvider(InjectorLike injector) {
        return new Provider_CancelSurveyDialogHelper__com_facebook_photos_upload_dialog_CancelSurveyDialogHelper__INJECTED_BY_TemplateInjector(injector, false);
    }

    @Inject
    public CancelSurveyDialogHelper(final QuickExperimentController quickExperimentController, final CancelSurveyQuickExperiment cancelSurveyQuickExperiment) {
        this.quickExperimentController = quickExperimentController;
        this.cancelSurveyQuickExperiment = cancelSurveyQuickExperiment;
    }

    /**
     * Returns false without showing anything when the config is disabled, and true once the dialog
     * is shown. The logged duration is requestTime minus the operation's start time.
     */
    public boolean showSurveyDialog(final Activity activity, final UploadOperation operation, final UploadManager manager, final Lazy <UploadOperationHelper> operationHelperLazy, final long requestTime, final boolean shouldGetConfigDirectly) {
        BLog.debug(CancelSurveyDialogHelper.TAG, "creating survey dialog");
        CancelSurveyQuickExperiment.Config config;
        // The direct path reads the config from the activity and logs no exposure. The controller
        // path logs an exposure each time it is read.
        if (shouldGetConfigDirectly) {
            config = CancelSurveyQuickExperiment.getConfig(activity);
        } else {
            config = (CancelSurveyQuickExperiment.Config) this.quickExperimentController.getConfig(this.cancelSurveyQuickExperiment);
            this.quickExperimentController.logExposure(this.cancelSurveyQuickExperiment);
        }
        if (!config.enabled) {
            return false;
        }
        // The label and name lists are parallel: position i of one matches position i of the
        // other. addOptionPair keeps them in step by adding both entries or neither.
        final ArrayList<String> optionsLabels = Lists.newArrayList();
        final ArrayList<String> optionsNames = Lists.newArrayList();
        addOptionPair(optionsLabels, optionsNames, config.option1Label, config.option1Name);
        addOptionPair(optionsLabels, optionsNames, config.option2Label, config.option2Name);
        addOptionPair(optionsLabels, optionsNames, config.option3Label, config.option3Name);
        addOptionPair(optionsLabels, optionsNames, config.option4Label, config.option4Name);
        addOptionPair(optionsLabels, optionsNames, config.option5Label, config.option5Name);
        addOptionPair(optionsLabels, optionsNames, config.option6Label, config.option6Name);
        addOptionPair(optionsLabels, optionsNames, config.option7Label, config.option7Name);
        final ArrayList<String> optionsLabels2 = Lists.newArrayList();
        final ArrayList<String> optionsNames2 = Lists.newArrayList();
        // One index permutation is shuffled and applied to both lists, so pairs stay together. For
        // example, with three options and indices shuffled to [2,0,1], labels and names both come
        // out in the order 3,1,2.
        final ArrayList<Integer> indices = Lists.newArrayList();
        for (int i = 0; i < optionsLabels.size(); ++i) {
            indices.add(i);
        }
        Collections.shuffle(indices);
        for (int j = 0; j < optionsLabels.size(); ++j) {
            optionsLabels2.add(optionsLabels.get(indices.get(j)));
            optionsNames2.add(optionsNames.get(indices.get(j)));
        }
        // Options 8 to 10 are added after the shuffle, so when present they sit below the shuffled
        // options in fixed order.
        addOptionPair(optionsLabels2, optionsNames2, config.option8Label, config.option8Name);
        addOptionPair(optionsLabels2, optionsNames2, config.option9Label, config.option9Name);
        addOptionPair(optionsLabels2, optionsNames2, config.option10Label, config.option10Name);
        new AlertDialog.Builder(activity).setTitle(config.title).setIcon(0).
                setAdapter(new ArrayAdapter(activity, R.layout.cancel_survey_list_item, optionsLabels2),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // The which value indexes optionsNames2, which lines up with the
                                // labels shown by the adapter. An out-of-range value skips logging
                                // but still dismisses the dialog and finishes the activity.
                                if (which >= 0 && which < optionsNames2.size()) {
                                    BLog.warn(CancelSurveyDialogHelper.TAG, "Cancel survey result: %s", optionsNames2.get(which));
                                    ((UploadOperationHelper) operationHelperLazy.get())
                                            .getUploadLogger(operation)
                                            .logCancelSurveyResult("2.0", operation.getId(),
                                                    manager.getStatus(operation),
                                                    operation, optionsNames2.get(which), requestTime - operation.getStartTime());
                                }
                                dialog.dismiss();
                                activity.finish();
                            }
                        }
                ).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        activity.finish();
                    }
                }).create().show();
        return true;
    }

    private static CancelSurveyDialogHelper createInstance(InjectorLike injector) {
        return new CancelSurveyDialogHelper((QuickExperimentController) injector.getInstance(QuickExperimentController.class), (CancelSurveyQuickExperiment) CancelSurveyQuickExperiment.getInstance(injector));
    }

    /**
     * A pair is dropped if either its label or its name is empty.
     */
    private void addOptionPair(final ArrayList<String> optionsLabels, final ArrayList<String> optionsNames, final String optionLabel, final String optionName) {
        if (!StringUtil.isEmpty(optionLabel) && !StringUtil.isEmpty(optionName)) {
            optionsLabels.add(optionLabel);
            optionsNames.add(optionName);
        }
    }
}
