/*
 * Builds a ComposerTitleGenerator around a real ComposerTargetMenuQuickExperiment and a hand-made
 * controller that always returns a config built from a test's parameter map, so each test sets the
 * experiment's parameters directly. Every title is asked for the same undirected target. What
 * varies is the composer type and which experiment titles are set. Those choose between the
 * experiment's title, the share composer's string resource and the configuration's initial title.
 */
package com.facebook.composer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentMetadata;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.composer.abtest.ComposerTargetMenuQuickExperiment;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerConfiguration$Builder;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.google.common.collect.ImmutableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The undirected composer title comes from the target menu experiment when it gives one. */
@RunWith(RobolectricTestRunner.class)
public class ComposerTitleGeneratorTest {

  private Resources resources;
  private ComposerTargetMenuQuickExperiment experiment;
  private ComposerTargetData undirected;

  @Before
  public void setUp() {
    resources = RuntimeEnvironment.getApplication().getResources();
    experiment = new ComposerTargetMenuQuickExperiment();
    // Target id 0 with type UNDIRECTED, built afresh before each test and passed to every
    // generateTitle call.
    undirected = new ComposerTargetData.Builder(0, TargetType.UNDIRECTED).build();
  }

  private ComposerTitleGenerator generatorWith(Map<String, String> experimentParameters) {
    // Built by the experiment's own createConfig, so the map's keys are read exactly as that
    // method reads them.
    final Object config =
        experiment.createConfig(new QuickExperimentParameters(experimentParameters));
    // Only getConfig matters here: it returns the config for any experiment, exposure logging does
    // nothing, and metadata and info are null.
    QuickExperimentController controller = new QuickExperimentController() {
      @Override
      @SuppressWarnings("unchecked")
      public <CONFIG> CONFIG getConfig(BaseQuickExperiment<CONFIG> quickExperiment) {
        // The cast holds because the generator is given only the experiment that built this
        // config.
        return (CONFIG) config;
      }

      @Override
      public <CONFIG> void logExposure(BaseQuickExperiment<CONFIG> quickExperiment) {
      }

      @Override
      public <CONFIG> QuickExperimentMetadata getMetadata(
          BaseQuickExperiment<CONFIG> quickExperiment) {
        return null;
      }

      @Override
      public <CONFIG> QuickExperimentInfo getExperimentInfo(
          BaseQuickExperiment<CONFIG> quickExperiment) {
        return null;
      }
    };
    return new ComposerTitleGenerator(resources, controller, experiment);
  }

  /**
   * Every configuration gets the same initial title, so a test can tell when the generator falls
   * back to it.
   */
  private static ComposerConfiguration configuration(ComposerType type) {
    return new ComposerConfiguration$Builder()
        .setComposerType(type)
        .setInitialTitle("Initial title")
        .build();
  }

  @Test
  public void experimentTitlesWinForUndirectedPosts() {
    // With both titles set, the share and status composers each take the experiment's title over
    // the initial title.
    ComposerTitleGenerator generator = generatorWith(ImmutableMap.of(
        "share_title", "Share it",
        "undirected_title", "Say something"));

    assertEquals("Share it", generator.generateTitle(configuration(ComposerType.SHARE), undirected));
    assertEquals(
        "Say something", generator.generateTitle(configuration(ComposerType.STATUS), undirected));
  }

  @Test
  public void withoutExperimentTitlesTheComposerTitlesAreUsed() {
    // An empty share_title counts as no title, so the share composer uses its string resource. The
    // status composer has no undirected title and keeps its initial title.
    ComposerTitleGenerator generator =
        generatorWith(ImmutableMap.of("share_title", "", "show_menu_for_status", "true"));

    assertEquals(
        resources.getString(R.string.share_composer_initial_title),
        generator.generateTitle(configuration(ComposerType.SHARE), undirected));
    assertEquals(
        "Initial title", generator.generateTitle(configuration(ComposerType.STATUS), undirected));
  }

  @Test
  public void anUndirectedPostWithNoTitleAtAllHasNone() {
    ComposerTitleGenerator generator = generatorWith(ImmutableMap.of("share_title", ""));

    // With no initial title and no experiment title, the generator returns null.
    assertNull(generator.generateTitle(
        new ComposerConfiguration$Builder().setComposerType(ComposerType.STATUS).build(),
        undirected));
  }
}
