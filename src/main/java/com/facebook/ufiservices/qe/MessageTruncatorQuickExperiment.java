/*
 * Reads six integer keys from a group's parameters into a truncator config. Each key falls back on
 * its own to the matching constant here, so a group that sets only some keys gets the defaults for
 * the rest.
 */
package com.facebook.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The "fb4a_message_truncator" experiment: how many characters of a comment or message show
 * inline before it is cut, by script, expanded state and screen size. Without parameters the
 * lengths below apply.
 */
public class MessageTruncatorQuickExperiment
    implements QuickExperiment<MessageTruncatorQuickExperiment$Config> {
  /**
   * The screen defaults rise with screen size: 300, 400, 600 and 800 characters from small to
   * extra large, beside 150 for non-Latin text and 200 when collapsed.
   */
  static final int DEFAULT_NON_LATIN_LENGTH = 150;
  static final int DEFAULT_COLLAPSED_LENGTH = 200;
  static final int DEFAULT_SMALL_SCREEN_LENGTH = 300;
  static final int DEFAULT_NORMAL_SCREEN_LENGTH = 400;
  static final int DEFAULT_LARGE_SCREEN_LENGTH = 600;
  static final int DEFAULT_XLARGE_SCREEN_LENGTH = 800;

  @Inject
  public MessageTruncatorQuickExperiment() {
  }

  /**
   * Ignores the injector and returns a new instance on each call.
   */
  public static MessageTruncatorQuickExperiment getInstance(InjectorLike injector) {
    return new MessageTruncatorQuickExperiment();
  }

  @Override
  public MessageTruncatorQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // For example, parameters that set only normal_screen_length to 500 give 150, 200, 300, 500,
    // 600 and 800, in constructor order.
    return new MessageTruncatorQuickExperiment$Config(
        parameters.getInt("non_latin_length", DEFAULT_NON_LATIN_LENGTH),
        parameters.getInt("collapsed_length", DEFAULT_COLLAPSED_LENGTH),
        parameters.getInt("small_screen_length", DEFAULT_SMALL_SCREEN_LENGTH),
        parameters.getInt("normal_screen_length", DEFAULT_NORMAL_SCREEN_LENGTH),
        parameters.getInt("large_screen_length", DEFAULT_LARGE_SCREEN_LENGTH),
        parameters.getInt("xlarge_screen_length", DEFAULT_XLARGE_SCREEN_LENGTH));
  }
}
