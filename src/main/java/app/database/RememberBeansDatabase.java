/*
 * Keeps name and phone number pairs in a local SQLite table and returns them as RememberBean
 * objects. addBean writes one row per call and getBeans reads all rows back by column position, so
 * the three columns created in onCreate must stay in the order getBeans reads them.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RememberBeansDatabase extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "Remember_BeansManager";

    // Remember_Beans table name
    private static final String TABLE_Remember_Beans = "Remember_Beans";


    public RememberBeansDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String createQuery = "CREATE TABLE " + TABLE_Remember_Beans + "("
                + "id" + " INTEGER PRIMARY KEY,"
                + "name" + " TEXT,"
                + "phone_number" + " TEXT" + ")";
        db.execSQL(createQuery);
    }

    /**
     * Raising DATABASE_VERSION leads here, and this path discards every saved bean.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Remember_Beans);

        // Create tables again
        onCreate(db);
    }

    // code to add a new bean
    public void addBean(RememberBean bean) {

        SQLiteDatabase db = this.getWritableDatabase();

        // bean.rowId is not written, so SQLite picks the id; adding the same name and number twice
        // stores two rows.
        ContentValues values = new ContentValues();
        values.put("name", bean.name);
        values.put("phone_number", bean.phoneNumber);

        // Inserting Row
        db.insert(TABLE_Remember_Beans, null, values);
    }

    /**
     * Returns all stored beans as a new list, empty when the table has no rows, with rowId parsed
     * from column 0 and the two text fields taken from columns 1 and 2.
     */
    public List<RememberBean> getBeans() {

        List<RememberBean> contactList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_Remember_Beans;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                RememberBean bean = new RememberBean();
                bean.rowId = Integer.parseInt(cursor.getString(0));
                bean.name = cursor.getString(1);
                bean.phoneNumber = cursor.getString(2);
                contactList.add(bean);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return contactList;
    }
}
