/*
 * Plain data holder for a feed-card thumbnail. Each setter only assigns its one public field, with
 * no check or conversion. So setting a field directly and setting it through its setter are the
 * same, and unset fields stay null.
 */
package app.model;

/**
 * One album thumbnail inside a feed card.
 */
public class AlbumItem {

	public String albumId;
	public String albumImage;
	public String userId;
	public String userName;
	public String userType;
	public String rates;
	public String tagStatus;

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public void setAlbumImage(String albumImage) {
		this.albumImage = albumImage;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setRates(String rates) {
		this.rates = rates;
	}

	public void setTagStatus(String tagStatus) {
		this.tagStatus = tagStatus;
	}
}
