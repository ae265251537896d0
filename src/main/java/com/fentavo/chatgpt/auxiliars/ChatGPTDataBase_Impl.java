package com.fentavo.chatgpt.auxiliars;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k1.e_2;
import k1.i0_2;
import k1.p_2;

import l1.a_2;

import o1.b_2;
import o1.d_2;

import database.OpenHelperDelegate;

import data.MessageDao;
import app.message.MessageGroupDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGPTDataBase_Impl extends ChatGPTDataBase {
  public volatile MessageGroupDao _messageGroupDao;

  public volatile MessageDao _messageDao;

  // Wraps the configuration in an open callback and asks configuration.a for the helper. A null
  // context fails immediately with IllegalArgumentException.
  @Override
  public final d_2 e(e_2 configuration) {
    final i0_2 _openCallback = new i0_2(configuration, new OpenHelperDelegate(this, 1, 1), "6a728f99e8ce63d5c7ddde3e166cbc21", "f5e7feb424136a6aff9650040c1314a3");
    final Context _context = configuration.b;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b_2 _sqliteConfig = new b_2(_context, configuration.c, _openCallback, false);
    final d_2 _helper = configuration.a.g(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty. The two trailing names are the tables Message and MessageGroup.
  @Override
  public final p_2 d() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    HashMap _viewTables = new HashMap<>(0);
    return new p_2(this, _shadowTablesMap, _viewTables, "Message","MessageGroup");
  }

  // Each DAO class maps to an empty list.
  @Override
  public final Map h() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(MessageGroupDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set g() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List f() {
    return Arrays.asList(new a_2[0]);
  }

  // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built DAO,
  // and the recheck under the lock keeps two threads from each building one.
  @Override
  public final MessageGroupDao getMessageGroupDao() {
    if (_messageGroupDao != null) {
      return _messageGroupDao;
    } else {
      synchronized(this) {
        if(_messageGroupDao == null) {
          _messageGroupDao = new MessageGroupDao(this);
        }
        return _messageGroupDao;
      }
    }
  }

  // Same double-checked pattern as getMessageGroupDao.
  @Override
  public final MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao(this);
        }
        return _messageDao;
      }
    }
  }
}
