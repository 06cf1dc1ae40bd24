/*
 * Price, sale price and the favourite flag are all kept as unparsed strings in public fields.
 */
package app.model;

/**
 * One product of a "MostPopular" list; fields stay null until ApiClient reads them.
 */
public class Product {

    public String id;
    public String productName;
    public String image;
    public String salePrice;
    public String mrp;
    public String isFavorite;
    public String logoUrl;
}
