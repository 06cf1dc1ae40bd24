/*
 * Plain data holder; the rate and the text are both strings, with no parsing or range check.
 */
package app.model;

/**
 * One review of an album: who wrote it, the rate and text, and the album it is on.
 */
public class Review {

	public String userId;
	public String userName;
	public String profileImage;
	public String userRate;
	public String userReviews;
	public String albumId;
	public String albumImage;
}
