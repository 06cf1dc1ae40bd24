/*
 * Four public display strings: title, subtitle, image URL and description.
 */
package app.model;

public class ServiceGroup {
	public String title;
	public String subtitle;
	public String imageUrl;
	public String description;
}
