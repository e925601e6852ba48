package com.facebook.places.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.database.process.DatabaseProcessRegistryMethodAutoProvider;
import com.facebook.database.threadchecker.DbThreadCheckerDisallowUiThread;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Keeps one model per model type as JSON in the places database, so that a screen can show what
 * it last fetched before a new fetch answers. Not for the UI thread. The models are the viewer's
 * (their check-in history), so they go when the user's data is cleared.
 */
@Singleton
public class PlacesModelTable implements IHaveUserData {
  private static PlacesModelTable instance;

  private final PlacesDatabaseSupplier databaseSupplier;

  public PlacesModelTable(PlacesDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  /** The one table of the process, made from the application injector on first use. */
  public static PlacesModelTable getInstance(InjectorLike injector) {
    synchronized (PlacesModelTable.class) {
      if (instance == null) {
        InjectorLike appInjector = injector.getApplicationInjector();
        instance = new PlacesModelTable(new PlacesDatabaseSupplier(
            appInjector.getInstance(Context.class),
            DatabaseProcessRegistryMethodAutoProvider.getInstance(appInjector),
            DbThreadCheckerDisallowUiThread.getInstance(appInjector),
            new PlacesDbSchemaPart()));
      }
      return instance;
    }
  }

  /** Stores the model of the type, replacing the one stored before. */
  public void putModel(int modelType, String json) {
    ContentValues values = new ContentValues();
    values.put(PlacesDbSchemaPart$ModelsTable.MODEL_TYPE.getName(), modelType);
    values.put(PlacesDbSchemaPart$ModelsTable.MODEL_JSON.getName(), json);
    databaseSupplier.getDatabase().replaceOrThrow(
        PlacesDbSchemaPart$ModelsTable.TABLE_NAME, null, values);
  }

  /** The model of the type last stored; null when none is. */
  @Nullable
  public String getModel(int modelType) {
    Cursor cursor = databaseSupplier.getDatabase().query(
        PlacesDbSchemaPart$ModelsTable.TABLE_NAME,
        new String[] {PlacesDbSchemaPart$ModelsTable.MODEL_JSON.getName()},
        PlacesDbSchemaPart$ModelsTable.MODEL_TYPE.getName() + " = ?",
        new String[] {String.valueOf(modelType)},
        null,
        null,
        null);
    try {
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }

  @Override
  public void clearUserData() {
    databaseSupplier.clearDatabase();
  }
}
