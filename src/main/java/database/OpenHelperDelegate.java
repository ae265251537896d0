/*
 * Tells Room how to build ChatGPTDataBase's schema. createAllTables makes MessageGroup and Message
 * with autoincrement ids, and dropAllTables removes both. onOpen passes each opened database to
 * the ChatGPTDataBase instance given at construction. The version is handed to Room's Delegate.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;

/**
 * Room's open-helper delegate for ChatGPTDataBase: creates and drops the MessageGroup and Message
 * tables with the columns the DAO statements use, and opens the database on the holder.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {

    public final ChatGPTDataBase database;
    public final int variant;

    public OpenHelperDelegate(ChatGPTDataBase database, int version, int variant) {
        super(version);
        this.database = database;
        this.variant = variant;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already has the table. Column names must
        // match the DAO SQL, e.g. MessageFSId read by getMessages.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageGroup` (`GroupMessageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `GroupMessageDate` INTEGER, `GroupResume` TEXT, `GroupMessageFSId` TEXT, `GroupMessageLastUpdate` INTEGER)");
        // GroupId links a message to its group by value only, with no foreign key, so removing a
        // group row leaves its messages.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`MessageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MessageUser` INTEGER NOT NULL, `GroupId` INTEGER NOT NULL, `MessageDesc` TEXT, `MessageDate` INTEGER, `MessageFSId` TEXT)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MessageGroup`");
        db.execSQL("DROP TABLE IF EXISTS `Message`");
    }

    /**
     * Nothing to seed on first creation, since the tables come from createAllTables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Passes every opened database to the ChatGPTDataBase instance it serves.
        database.opened(db);
    }
}
