package com.fentavo.chatgpt.auxiliars;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import database.DatabaseCallback;

import data.MessageDao;
import app.message.MessageGroupDao;

/**
 * Process-wide database holder. getInstance builds it once and then reuses it, so every caller
 * shares one database and one static executor.
 */
public abstract class ChatGPTDataBase extends RoomDatabase {
    public static ChatGPTDataBase instance;

    // Shared pool of four worker threads
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * Builds "chatGPTDB" on the first call and returns the same instance afterwards. The callback
     * is added before build() runs.
     */
    public static synchronized ChatGPTDataBase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<ChatGPTDataBase> builder = Room.databaseBuilder(context, ChatGPTDataBase.class, "chatGPTDB");
            builder.allowMainThreadQueries();
            // Register the database callback on the builder
            DatabaseCallback callback = new DatabaseCallback(1);
            builder.addCallback(callback);
            instance = (ChatGPTDataBase) builder.build();
        }
        return instance;
    }

    // What a generated delegate does on open: keep the database and start invalidation tracking,
    // so live queries refresh after writes.
    public final void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public abstract MessageDao getMessageDao();

    public abstract MessageGroupDao getMessageGroupDao();
}
