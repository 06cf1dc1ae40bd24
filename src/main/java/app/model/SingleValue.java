/*
 * Wraps one string, set by the constructor and still publicly changeable afterwards.
 */
package app.model;

public class SingleValue {
	
	public String value;
	
	public SingleValue(String _value){
		value=_value;
	}
}
