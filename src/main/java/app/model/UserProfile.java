/*
 * Public string fields of a user profile; none are validated or given defaults.
 */
package app.model;

public class UserProfile {
	
	public String userId;
	public String fullName;
	public String userType;
	public String bio;
	public String avatarUrl;
	public String location;	
}
