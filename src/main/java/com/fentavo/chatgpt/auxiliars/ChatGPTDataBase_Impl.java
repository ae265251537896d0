/*
 * Room-style database implementation: it builds the SQLite open helper from the configuration,
 * tracks invalidations on the Message and MessageGroup tables, and declares no type converters or
 * auto-migrations. The two DAO getters each create one DAO lazily, using double-checked locking on
 * volatile fields, so every caller gets the same instance.
 */
package com.fentavo.chatgpt.auxiliars;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.OpenHelperDelegate;

import data.MessageDao;
import app.message.MessageGroupDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGPTDataBase_Impl extends ChatGPTDataBase {
  public volatile MessageGroupDao _messageGroupDao;

  public volatile MessageDao _messageDao;

  // Wraps the configuration in an open callback and asks its helper factory for the helper. A null
  // context fails immediately with IllegalArgumentException.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The open callback is built before the context is checked, so a missing context still fails
    // before any helper exists.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 1, 1), "6a728f99e8ce63d5c7ddde3e166cbc21", "f5e7feb424136a6aff9650040c1314a3");
    final Context _context = configuration.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The last two flags turn off the no-backup directory and data loss on recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    HashMap _viewTables = new HashMap<>(0);
    // Writes to either named table notify observers; the empty maps mean there are no shadow
    // tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message","MessageGroup");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // An empty list per DAO declares that neither needs a type converter.
    _typeConvertersMap.put(MessageGroupDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // An empty array, so Room applies no automatic migrations.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public void clearAllTables() {
    // Rows go from Message first, then MessageGroup, as two separate statements.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Message`");
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `MessageGroup`");
  }

  @Override
  public final MessageGroupDao getMessageGroupDao() {
    // This fast path takes no lock; volatile makes a DAO set by another thread fully visible here.
    if (_messageGroupDao != null) {
      return _messageGroupDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // DAO.
        if(_messageGroupDao == null) {
          _messageGroupDao = new MessageGroupDao(this);
        }
        return _messageGroupDao;
      }
    }
  }

  @Override
  public final MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern as the group DAO, guarded by the same lock on this database.
        if(_messageDao == null) {
          _messageDao = new MessageDao(this);
        }
        return _messageDao;
      }
    }
  }
}
