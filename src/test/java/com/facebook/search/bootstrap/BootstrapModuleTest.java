/*
 * Builds a small injector from the error reporting and bootstrap modules plus the application
 * module, then checks what the bootstrap module binds: a search feature config whose query limit
 * is 10, and a database supplier handed out as one instance whose database opens.
 */
package com.facebook.search.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.search.bootstrap.db.data.BootstrapDatabaseSupplier;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootstrapModuleTest {
  private FbInjector injector;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    // setUp builds a fresh injector before each test, so an instance made in one test is not seen
    // by the next.
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(ErrorReportingModule.class, BootstrapModule.class),
        new FbApplicationModule(application));
  }

  @Test
  public void searchFeatureConfigIsBoundToTheExperimentDefaults() {
    SearchFeatureConfig config = injector.getInstance(SearchFeatureConfig.class);
    assertNotNull(config);
    assertEquals(10, config.getQueryLimit());
  }

  @Test
  public void oneBootstrapDatabaseIsSuppliedAndOpens() {
    BootstrapDatabaseSupplier supplier = injector.getInstance(BootstrapDatabaseSupplier.class);
    // Asking twice returns the same object, so the supplier is bound as a single instance within
    // this injector.
    assertSame(supplier, injector.getInstance(BootstrapDatabaseSupplier.class));
    SQLiteDatabase database = supplier.getDatabase();
    // isOpen confirms getDatabase gave a usable database handle, not only a supplier object.
    assertTrue(database.isOpen());
  }
}
