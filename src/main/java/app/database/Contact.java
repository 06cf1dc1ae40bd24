/*
 * A plain data holder with public mutable fields and no logic. Apart from id, every value is kept
 * as text, including counts and flags such as gameViews and like.
 */
package app.database;

/**
 * One row of the "contacts" table, in the column order of ContactsDatabase.
 */
public class Contact {

    public int id;
    public String name;
    public String phoneNumber;
    public String link;
    public String catName;
    public String description;
    public String rotation;
    public String gameSize;
    public String gameVisibility;
    public String gameViews;
    public String gameShareLinks;
    public String masterShareLink;
    public String masterShareLinkStatus;
    public String totalGamePlay;
    public String totalGameLike;
    public String like;
}
