/*
 * Writes typed values under keys in one folder and reads them back through new preferences
 * instances. It checks removal of a single key and of a whole folder, and checks that listeners
 * are told only about keys whose values changed. Key listeners follow one key and prefix listeners
 * follow a folder, and both are registered on the same instance that commits the edits.
 */
package com.facebook.prefs.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.ProviderLazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FbSharedPreferencesImplTest {
  /**
   * Folder key ends in a slash, and the four keys below extend it, so getKeysUnder and
   * removeAllUnder on FOLDER reach all of them.
   */
  private static final PrefKey FOLDER = SharedPrefKeys.ROOT.extend("test_folder/");
  private static final PrefKey FLAG = FOLDER.extend("flag");
  private static final PrefKey COUNT = FOLDER.extend("count");
  private static final PrefKey TIME = FOLDER.extend("time");
  private static final PrefKey NAME = FOLDER.extend("name");

  /**
   * Each call builds a new instance over the Robolectric application, with providers that hand out
   * null.
   */
  private static FbSharedPreferencesImpl newPreferences() {
    return new FbSharedPreferencesImpl(
        RuntimeEnvironment.getApplication(),
        null,
        ProviderLazy.of(new Provider<AndroidThreadUtil>() {
          @Override
          public AndroidThreadUtil get() {
            return null;
          }
        }),
        null,
        new FbSharedPreferencesContract(),
        new Random(1),
        ProviderLazy.of(new Provider<FbErrorReporter>() {
          @Override
          public FbErrorReporter get() {
            return null;
          }
        }));
  }

  @Test
  public void valuesWrittenUnderKeysAreReadBackByANewInstance() {
    // One edit writes all four types, and only commit makes them visible to the instance built
    // next.
    newPreferences().edit()
        .putBoolean(FLAG, true)
        .putInt(COUNT, 7)
        .putLong(TIME, 1234567890123L)
        .putString(NAME, "alice")
        .commit();

    FbSharedPreferences other = newPreferences();
    assertTrue(other.getBoolean(FLAG, false));
    assertEquals(7, other.getInt(COUNT, 0));
    assertEquals(1234567890123L, other.getLong(TIME, 0L));
    assertEquals("alice", other.getString(NAME, null));
    // Exactly the four keys written above are expected under the folder, so nothing else may be
    // stored there at this point.
    assertEquals(4, other.getKeysUnder(FOLDER).size());
  }

  @Test
  public void removedKeysReadAsTheirDefaults() {
    FbSharedPreferences prefs = newPreferences();
    prefs.edit().putInt(COUNT, 3).putString(NAME, "bob").commit();
    // Removal goes through its own commit after the values were written.
    prefs.edit().remove(COUNT).commit();

    FbSharedPreferences other = newPreferences();
    assertFalse(other.contains(COUNT));
    // A removed key gives back the caller's default, here -1, and not a stored zero.
    assertEquals(-1, other.getInt(COUNT, -1));
    assertEquals("bob", other.getString(NAME, null));

    // Removes every key under FOLDER, NAME included; the check reads through yet another new
    // instance.
    other.edit().removeAllUnder(FOLDER).commit();
    assertNull(newPreferences().getString(NAME, null));
  }

  @Test
  public void listenersHearOfChangedKeysOnly() {
    FbSharedPreferences prefs = newPreferences();
    // Each listener appends the keys it is told about, so the assertions can count notifications
    // and check which keys they named.
    final List<PrefKey> keyChanges = new ArrayList<PrefKey>();
    final List<PrefKey> folderChanges = new ArrayList<PrefKey>();
    FbSharedPreferences.OnSharedPreferenceChangeListener keyListener =
        new FbSharedPreferences.OnSharedPreferenceChangeListener() {
          @Override
          public void onSharedPreferenceChanged(FbSharedPreferences preferences, PrefKey key) {
            keyChanges.add(key);
          }
        };
    FbSharedPreferences.OnSharedPreferenceChangeListener folderListener =
        new FbSharedPreferences.OnSharedPreferenceChangeListener() {
          @Override
          public void onSharedPreferenceChanged(FbSharedPreferences preferences, PrefKey key) {
            folderChanges.add(key);
          }
        };
    // Key listener follows FLAG only, while the prefix listener follows every key under FOLDER.
    prefs.registerOnSharedPreferenceChangeListener(FLAG, keyListener);
    prefs.registerOnSharedPreferenceChangeListenerForPrefix(FOLDER, folderListener);

    // First commit changes FLAG and COUNT, so the key listener should get one call and the folder
    // listener two.
    prefs.edit().putBoolean(FLAG, true).putInt(COUNT, 1).commit();
    // Writing the same values again changes nothing.
    prefs.edit().putBoolean(FLAG, true).commit();

    // The assertions run straight after commit, so notifications must already have arrived when
    // commit returns. The second commit wrote an equal value and added no notification.
    assertEquals(1, keyChanges.size());
    assertEquals(FLAG, keyChanges.get(0));
    // Two folder notifications come from the first commit, one for FLAG and one for COUNT.
    assertEquals(2, folderChanges.size());
    assertTrue(folderChanges.contains(COUNT));
  }
}
