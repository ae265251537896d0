/*
 * Passed to Room's builder. It overrides no hook, so Room's defaults run, and the variant number
 * is only kept on the instance.
 */
package database;

import androidx.room.RoomDatabase;

/**
 * The callback ChatGPTDataBase registers on its builder; it adds nothing to Room's open steps.
 */
public final class DatabaseCallback extends RoomDatabase.Callback {

    public final int variant;

    public DatabaseCallback(int variant) {
        this.variant = variant;
    }
}
