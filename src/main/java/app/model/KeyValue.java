/*
 * Mutable pair of public strings, key and value, both null until set.
 */
package app.model;

public class KeyValue {

			public String key;
			public String value;
}
