package com.fentavo.chatgpt.auxiliars;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k1.e0_2;
import k1.g0_2;

import database.DatabaseCallback;

import data.MessageDao;
import app.message.MessageGroupDao;

/**
 * Process-wide database holder. getInstance builds it once and then reuses it, so every caller
 * shares one database and one static executor.
 */
public abstract class ChatGPTDataBase extends g0_2 {
    public static ChatGPTDataBase instance;

    // Shared pool of four worker threads
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * Builds "chatGPTDB" on the first call and returns the same instance afterwards. The callback
     * is added before b() runs.
     */
    public static ChatGPTDataBase getInstance(Context context) {
        if (instance == null) {
            e0_2 builder = new e0_2(context, ChatGPTDataBase.class, "chatGPTDB");
            builder.h = true;
            // Register the database callback on the builder
            DatabaseCallback callback = new DatabaseCallback(1);
            // The callback list may still be null here, so it is created before adding.
            if (builder.d == null) {
                builder.d = new ArrayList<>();
            }
            builder.d.add(callback);
            instance = (ChatGPTDataBase) builder.b();
        }
        return instance;
    }

    public abstract MessageDao getMessageDao();

    public abstract MessageGroupDao getMessageGroupDao();
}
