/*
 * Holds one saved name and phone number, plus the row id read back from the database.
 */
package app.database;

public class RememberBean {

    public int rowId;
    public String name;
    public String phoneNumber;

    public RememberBean(){

    }

    public RememberBean(String name, String phoneNumber){

        this.name = name;
        this.phoneNumber = phoneNumber;
    }


}
