/*
 * Public string fields for a provider, all null until callers assign them.
 */
package app.model;

public class ProviderInfo {
	
	public String providerId;
	public String providerName;
	public String phone;
	public String email;
}
