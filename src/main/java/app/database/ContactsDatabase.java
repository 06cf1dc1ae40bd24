/*
 * Opens a local SQLite database holding one contacts table of sixteen columns, an integer key and
 * fifteen text fields, and reads every row back as Contact objects. SQLiteOpenHelper calls
 * onCreate when the database file is first made and onUpgrade when the stored version is below
 * DATABASE_VERSION. getContacts reads by column position, so the column order in onCreate and the
 * indexes in getContacts must stay in step.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactsDatabase extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "contactsManager";

    // Contacts table name
    private static final String TABLE_CONTACTS = "contacts";


    public ContactsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order here fixes the positions getContacts reads: for example, catname is fifth,
        // so it is read at index 4, and like is last, at index 15.
        String createQuery = "CREATE TABLE " + TABLE_CONTACTS + "("
                + "id" + " INTEGER PRIMARY KEY,"
                + "name" + " TEXT,"
                + "phone_number" + " TEXT,"
                + "link" + " TEXT,"
                + "catname" + " TEXT,"
                + "description" + " TEXT,"
                + "rotation" + " TEXT,"
                + "gamesize" + " TEXT,"
                + "gamevisibility" + " TEXT,"
                + "gameviews" + " TEXT,"
                + "gamesharelinks" + " TEXT,"
                + "mastersharelink" + " TEXT,"
                + "mastersharelinkstatus" + " TEXT,"
                + "totalgameplay" + " TEXT,"
                + "totalgamelike" + " TEXT,"
                + "like" + " TEXT" + ")";
        db.execSQL(createQuery);
    }

    /**
     * An upgrade keeps no data, since the table is dropped and rebuilt empty by onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

        // Create tables again
        onCreate(db);
    }

    /**
     * Returns every row, in the order the query yields them, as a new list that is empty when the
     * table has no rows; each call runs one query and closes its cursor before returning.
     */
    public List<Contact> getContacts() {

        List<Contact> contactList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Contact contact = new Contact();
                // id is declared INTEGER PRIMARY KEY, so it is never null and its text form parses
                // back to an int.
                contact.id = Integer.parseInt(cursor.getString(0));
                contact.name = cursor.getString(1);
                contact.phoneNumber = cursor.getString(2);
                contact.link = cursor.getString(3);
                contact.catName = cursor.getString(4);
                contact.description = cursor.getString(5);
                contact.rotation = cursor.getString(6);

                contact.gameSize = cursor.getString(7);
                contact.gameVisibility = cursor.getString(8);
                contact.gameViews = cursor.getString(9);
                contact.gameShareLinks = cursor.getString(10);

                contact.masterShareLink = cursor.getString(11);
                contact.masterShareLinkStatus = cursor.getString(12);

                contact.totalGamePlay = cursor.getString(13);
                contact.totalGameLike = cursor.getString(14);
                contact.like = cursor.getString(15);

                contactList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return contactList;
    }
}
