/*
 * Plain data holder for one provider card, filled through setters that each assign a single public
 * field with no checks. Every value, including price, reviews and rating, is kept as text. There
 * is no setter named setUserId: setSpUserId is the one that writes userId.
 */
package app.model;

import java.util.ArrayList;

/**
 * One provider card of a feed: who posted, the top service and its price, the rating, the follow
 * state and the albums shown in the card.
 */
public class FeedItem {

	public String userId;
	public String userName;
	public String companyName;
	public String userAddress;
	public String contact;
	public String profileImage;
	public String serviceName;
	/**
	 * Kept exactly as given, as text; no number parsing or currency formatting happens in this
	 * class.
	 */
	public String servicePrice;
	public String totalReviews;
	public String totalRate;
	public String followStatus;
	public String userType;
	/**
	 * setAlbums stores the caller's list reference itself, not a copy, so later changes to that
	 * list show up in this item.
	 */
	public ArrayList<AlbumItem> albums;

	public void setSpUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setServicePrice(String servicePrice) {
		this.servicePrice = servicePrice;
	}

	public void setTotalReviews(String totalReviews) {
		this.totalReviews = totalReviews;
	}

	public void setTotalRate(String totalRate) {
		this.totalRate = totalRate;
	}

	public void setFollowStatus(String followStatus) {
		this.followStatus = followStatus;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setAlbums(ArrayList<AlbumItem> albums) {
		this.albums = albums;
	}
}
