/*
 * Service listing fields held as public strings, so price and rating are text, not numbers.
 */
package app.model;

public class ServiceDetails {
	public String serviceId;
	public String serviceName;
	
	public String providerName;
	public String price;
	public String location;
	public String rating;
}
