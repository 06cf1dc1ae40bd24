/*
 * Plain data holder of public string fields with no methods; unassigned fields stay null.
 */
package app.model;

/**
 * One row of a people list (notifications, chats, followers): the user, and the line shown
 * under the name.
 */
public class NotificationItem {

	public String notificationId;
	public String userId;
	public String userName;
	public String userProfile;
	public String userType;
	public String address;
}
