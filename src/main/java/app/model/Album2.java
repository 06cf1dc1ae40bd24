/*
 * Plain data holder of public string fields. Only reviewed has a default value; every other field
 * is null until assigned.
 */
package app.model;

/**
 * One album cell of a "view all" grid.
 */
public class Album2 {

	public String albumId;
	public String albumImage;
	public String rates;
	public String userId;
	public String tagStatus;
	public String date;
	public String currentUserId;
	public String customerId;
	public String serviceName;
	public String visible;
	public String albumType;
	// Only some lists send "reviewed"; the grid reads it for every cell.
	public String reviewed = "";
}
