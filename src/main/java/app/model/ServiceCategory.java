/*
 * Category record of public strings plus a list of ServiceGroup entries; the list stays null until
 * someone assigns it.
 */
package app.model;

import java.util.ArrayList;

public class ServiceCategory {
	
	public String   categoryId;	
	public String   categoryImage;
	
	public String parentId;
	
	public String createdDate;
	public String status;
	
	public String   categoryName;
	
	public ArrayList<ServiceGroup> subCategories; 
}
