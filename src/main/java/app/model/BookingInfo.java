/*
 * Plain holder of one booking's details; every field is a public, unchecked string.
 */
package app.model;

public class BookingInfo {
	public String bookingId;
	public String customerName;
	public String serviceDate;
	public String timeSlot;	
	public String bookingStatus;
	public String notes;
	
}
