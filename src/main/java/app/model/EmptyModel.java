/*
 * Class with no fields; its public no-argument constructor does nothing.
 */
package app.model;

public class EmptyModel {

	public EmptyModel() {
		
	}
}
