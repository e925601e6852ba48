/*
 * Writes experiment records through the write handler into the app's experiment database and reads
 * them back through the read handler, both built on the same database supplier and serialization.
 * The writer takes the current user's hash from a provider fixed to USER_HASH, while a read takes
 * a user hash as its argument, which lets a test check that another hash sees nothing. The last
 * test hands the reader to a memory cache as the provider its initializer calls.
 */
package com.facebook.abtest.qe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.abtest.qe.db.CustomContentSerialization;
import com.facebook.abtest.qe.db.DataSource;
import com.facebook.abtest.qe.db.QuickExperimentDbSupplier;
import com.facebook.abtest.qe.db.ReadExperimentsHandler;
import com.facebook.abtest.qe.db.WriteExperimentsHandler;
import com.facebook.abtest.qe.protocol.sync.full.SyncQuickExperimentMetaInfoResultHelper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Experiments stored for a user are read back for that user only, an override wins over the
 * server's group, and at init they fill the in-memory experiments the controller reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoredExperimentsTest {

  private static final String USER_HASH = "hash_of_user_1";

  private WriteExperimentsHandler writer;
  private ReadExperimentsHandler reader;

  @Before
  public void setUp() {
    QuickExperimentDbSupplier db = new QuickExperimentDbSupplier(RuntimeEnvironment.getApplication());
    CustomContentSerialization serialization = new CustomContentSerialization();
    SyncQuickExperimentMetaInfoResultHelper metaInfo =
        new SyncQuickExperimentMetaInfoResultHelper(serialization);
    // The provider always returns USER_HASH, so every save in these tests is filed under that
    // user.
    writer = new WriteExperimentsHandler(db, metaInfo, serialization, new Provider<String>() {
      @Override
      public String get() {
        return USER_HASH;
      }
    });
    reader = new ReadExperimentsHandler(db, metaInfo, serialization);
  }

  /**
   * Every record has the same experiment name, so a second save concerns the same experiment; only
   * the group, membership flag and size differ between calls.
   */
  private static QuickExperimentInfo info(String group, boolean inExperiment, String size) {
    return new QuickExperimentInfo(
        "android_test_experiment", group, "h", inExperiment, false, null, 5L,
        ImmutableMap.of("size", size));
  }

  @Test
  public void storedExperimentIsReadBackForItsUser() {
    writer.saveExperiment(info("test_group", true, "25"), DataSource.SERVER);

    List<QuickExperimentInfo> read = reader.readExperiments(USER_HASH);

    assertEquals(1, read.size());
    QuickExperimentInfo info = read.get(0);
    assertEquals("test_group", info.getGroupName());
    assertTrue(info.isInExperiment());
    // The size is stored as the string "25" and read back as the int 25; the 10 would come back
    // only if the parameter were missing.
    assertEquals(25, info.getParameters().getInt("size", 10));
    // A hash nothing was saved for reads back an empty list, not the other user's record.
    assertTrue(reader.readExperiments("hash_of_user_2").isEmpty());
  }

  @Test
  public void overrideWinsOverTheServersGroup() {
    writer.saveExperiments(
        ImmutableList.of(info("server_group", false, "25")), DataSource.SERVER);
    // The server record is saved first and the override after it, and the first record read back
    // carries the override's group and size.
    writer.saveExperiment(info("chosen_group", true, "40"), DataSource.OVERRIDE);

    QuickExperimentInfo info = reader.readExperiments(USER_HASH).get(0);

    assertEquals("chosen_group", info.getGroupName());
    assertEquals(40, info.getParameters().getInt("size", 10));
  }

  @Test
  public void initFillsTheMemoryCacheFromTheStore() {
    writer.saveExperiment(info("test_group", false, "25"), DataSource.SERVER);
    QuickExperimentMemoryCacheImpl cache =
        new QuickExperimentMemoryCacheImpl(new Provider<Collection<QuickExperimentInfo>>() {
          @Override
          public Collection<QuickExperimentInfo> get() {
            return reader.readExperiments(USER_HASH);
          }
        });

    // The reader is reached only through the provider, so the cache holds the stored record after
    // init has called it.
    cache.getInitializer().init();

    QuickExperimentInfo info = cache.getExperimentInfo("android_test_experiment");
    assertEquals("test_group", info.getGroupName());
    assertFalse(info.isInExperiment());
    // Out of the group: the stored parameters are not applied.
    assertEquals(10, info.getParameters().getInt("size", 10));
  }
}
