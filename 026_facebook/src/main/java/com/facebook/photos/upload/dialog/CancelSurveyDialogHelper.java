/*
 * Decides whether to show a survey when an upload is cancelled and, if so, builds and shows it as
 * an Android list dialog. maybeShowSurveyDialog reads its settings either from a static test
 * configuration or from the experiment controller, then collects up to ten label/value pairs in
 * two parallel lists. The first seven are shuffled and the last three are appended in fixed order.
 * Tapping an item logs its value and the time since the upload started, then finishes the
 * activity. Cancelling the dialog finishes the activity without logging.
 */
package com.facebook.photos.upload.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.upload.abtest.CancelSurveyQuickExperiment;
import com.facebook.photos.upload.abtest.CancelSurveyQuickExperiment$Config;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperationHelper;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Class to encapsulate logic for building and showing a dialog to get feedback from users when they
 * cancel an upload.
 */
public class CancelSurveyDialogHelper {
  /**
   * Tag passed to both debug log calls in this helper.
   */
  static final Class<?> logTag = CancelSurveyDialogHelper.class;
  /**
   * Supplies the live survey configuration and records exposure whenever the static test path is
   * not taken.
   */
  private final QuickExperimentController quickExperimentController;
  /**
   * The experiment whose config is read and whose exposure is logged.
   */
  private final CancelSurveyQuickExperiment cancelSurveyExperiment;

  /** A new helper on every call, from the injector's bindings. */
  public static CancelSurveyDialogHelper getInstance(InjectorLike injector) {
    return new CancelSurveyDialogHelper(
        injector.getInstance(QuickExperimentController.class),
        injector.getInstance(CancelSurveyQuickExperiment.class));
  }

  @Inject
  public CancelSurveyDialogHelper(
      QuickExperimentController quickExperimentController,
      CancelSurveyQuickExperiment cancelSurveyExperiment) {
    this.quickExperimentController = quickExperimentController;
    this.cancelSurveyExperiment = cancelSurveyExperiment;
  }

  /**
   * Inspects the QuickExperimentController to (possibly) show a dialog asking for some
   * feedback about why a user is canceling an upload.
   * @param activity the current activity
   * @param operation the current upload operation
   * @param manager the upload manager
   * @param uploadHelperLazy the lazy used to get an operation helper
   * @param now the time of this event
   * @param staticConfigurationTest whether to use the static test configuration instead of the
   *     experiment
   * @return true if we showed the survey, false otherwise.
   */
  public boolean maybeShowSurveyDialog(
      final Activity activity,
      final UploadOperation operation,
      final UploadManager manager,
      final Lazy<UploadOperationHelper> uploadHelperLazy,
      final long now,
      boolean staticConfigurationTest) {
    BLog.debug(logTag, "creating survey dialog");

    CancelSurveyQuickExperiment$Config config;

    // The static path reads a config from the activity and logs no exposure. The other path logs
    // exposure on every call, even when the config then turns out to be disabled.
    if (staticConfigurationTest) {
      config = CancelSurveyQuickExperiment.getStaticConfig(activity);
    } else {
      config = quickExperimentController.getConfig(cancelSurveyExperiment);
      quickExperimentController.logExposure(cancelSurveyExperiment);
    }

    // When disabled, no dialog or listeners are created and the activity is left running.
    if (!config.enabled) {
      return false;
    }

    // Options 1 to 7 go into these temporary parallel lists. A slot is skipped when its label or
    // value is empty, so the lists may hold fewer than seven entries, or none.
    ArrayList<String> tempCancelSurveyKeys = Lists.newArrayList();
    ArrayList<String> tempCancelSurveyValues = Lists.newArrayList();

    addSurveyOption(
        tempCancelSurveyKeys,
        tempCancelSurveyValues,
        config.label1,
        config.value1);
    addSurveyOption(
        tempCancelSurveyKeys,
        tempCancelSurveyValues,
        config.label2,
        config.value2);
    addSurveyOption(
        tempCancelSurveyKeys,
        tempCancelSurveyValues,
        config.label3,
        config.value3);
    addSurveyOption(
        tempCancelSurveyKeys,
        tempCancelSurveyValues,
        config.label4,
        config.value4);
    addSurveyOption(
        tempCancelSurveyKeys,
        tempCancelSurveyValues,
        config.label5,
        config.value5);
    addSurveyOption(
        tempCancelSurveyKeys,
        tempCancelSurveyValues,
        config.label6,
        config.value6);
    addSurveyOption(
        tempCancelSurveyKeys,
        tempCancelSurveyValues,
        config.label7,
        config.value7);

    // Final display order is a random permutation of the first group, followed by options 8 to 10.
    ArrayList<String> cancelSurveyKeys = Lists.newArrayList();
    ArrayList<String> cancelSurveyValues = Lists.newArrayList();

    // Shuffling one index list and reading both temporary lists through it keeps each label paired
    // with its value. For example, with entries A, B, C and indices shuffled to [2, 0, 1], the
    // keys become C, A, B and the values follow the same order.
    ArrayList<Integer> indices = Lists.newArrayList();
    for (int i = 0; i < tempCancelSurveyKeys.size(); i++) {
      indices.add(i);
    }
    // Uses a default random source, so the order can differ each time the dialog is built.
    Collections.shuffle(indices);

    for (int i = 0; i < tempCancelSurveyKeys.size(); i++) {
      cancelSurveyKeys.add(tempCancelSurveyKeys.get(indices.get(i)));
      cancelSurveyValues.add(tempCancelSurveyValues.get(indices.get(i)));
    }

    // Appended after the shuffle, so these options always sit at the bottom in this order, subject
    // to the same empty check.
    addSurveyOption(
        cancelSurveyKeys,
        cancelSurveyValues,
        config.label8,
        config.value8);
    addSurveyOption(
        cancelSurveyKeys,
        cancelSurveyValues,
        config.label9,
        config.value9);
    addSurveyOption(
        cancelSurveyKeys,
        cancelSurveyValues,
        config.label10,
        config.value10);

    // Items are drawn with the survey list-item layout, and setIcon(0) sets no icon resource.
    AlertDialog.Builder ab = new AlertDialog.Builder(activity);
    ab.setTitle(config.title)
        .setIcon(0)
        .setAdapter(
            new ArrayAdapter<String>(
                activity,
                R.layout.cancel_survey_list_item,
                cancelSurveyKeys),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // A position outside the values list logs nothing, but it still dismisses the
                // dialog and finishes the activity.
                if (which >= 0 && which < cancelSurveyValues.size()) {
                  BLog.debug(
                      logTag,
                      "Cancel survey result: %s",
                      cancelSurveyValues.get(which));
                  // The elapsed time is now minus the operation start time. For example, now 5000
                  // and start 2000 log 3000, in the units of those timestamps.
                  uploadHelperLazy.get()
                      .getLogger(operation)
                      .logCancelSurveyResult(
                          "2.0",
                          operation.getId(),
                          manager.getUploadStatus(operation),
                          operation,
                          cancelSurveyValues.get(which),
                          now - operation.getStartTime());
                }
                // The dialog is dismissed before the activity that hosts it is finished.
                dialog.dismiss();
                activity.finish();

              }
            })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            // A cancel, for example from the back key, ends the activity without logging any
            // survey result.
            activity.finish();
          }
        })
        .create()
        .show();

    // True means the dialog is showing and its listeners will finish the activity.
    return true;
  }

  /**
   * Adds the pair only when both label and value are non-empty, which keeps the two lists the same
   * length so a tapped position maps to its value.
   */
  private void addSurveyOption(
      ArrayList<String> keys,
      ArrayList<String> values,
      String key,
      String value) {
    if (!StringUtil.isEmpty((CharSequence) key) && !StringUtil.isEmpty((CharSequence) value)) {
      keys.add(key);
      values.add(value);
    }
  }
}
