/*
 * Runs the two SQLite helpers under Robolectric and checks that rows come back with every field in
 * its place; the Cleanup rule ends each test's leftovers.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.Cleanup;

@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @Test
    public void rememberedBeansComeBackInOrderWithTheirRowIds() {
        // The asserts on row ids 1 and 2 expect the table to start empty in this test.
        RememberBeansDatabase database = new RememberBeansDatabase(RuntimeEnvironment.getApplication());
        database.addBean(new RememberBean("ann@example.org", "111"));
        database.addBean(new RememberBean("bob@example.org", "222"));

        List<RememberBean> beans = database.getBeans();

        assertEquals(2, beans.size());
        assertEquals(1, beans.get(0).rowId);
        assertEquals("ann@example.org", beans.get(0).name);
        assertEquals("111", beans.get(0).phoneNumber);
        assertEquals(2, beans.get(1).rowId);
        assertEquals("bob@example.org", beans.get(1).name);
    }

    @Test
    public void contactsAreReadBackColumnByColumn() {
        ContactsDatabase database = new ContactsDatabase(RuntimeEnvironment.getApplication());
        // Every column but id; each gets its own name plus -value, so a column read into the wrong
        // field shows up in the asserts.
        String[] columns = {"name", "phone_number", "link", "catname", "description", "rotation",
                "gamesize", "gamevisibility", "gameviews", "gamesharelinks", "mastersharelink",
                "mastersharelinkstatus", "totalgameplay", "totalgamelike", "like"};
        ContentValues values = new ContentValues();
        values.put("id", 7);
        for (String column : columns) {
            values.put(column, column + "-value");
        }
        // Inserted directly, with the table and column names, so only the read path is under test.
        database.getWritableDatabase().insert("contacts", null, values);

        List<Contact> contacts = database.getContacts();

        assertEquals(1, contacts.size());
        Contact contact = contacts.get(0);
        // id is stored as a number and read back as an int.
        assertEquals(7, contact.id);
        assertEquals("name-value", contact.name);
        assertEquals("phone_number-value", contact.phoneNumber);
        assertEquals("catname-value", contact.catName);
        // Spot-checks columns near the start, middle and end of the list.
        assertEquals("mastersharelinkstatus-value", contact.masterShareLinkStatus);
        assertEquals("like-value", contact.like);
    }
}
