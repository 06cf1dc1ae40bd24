/*
 * Plain data holder: public string fields only, the rating included, with no methods.
 */
package app.model;

/**
 * One album (a post of pictures) on a profile grid.
 */
public class Album {

	public String albumId;
	public String userId;
	public String userName;
	public String postImage;
	public String avgRating;
	public String tagStatus;
}
