/*
 * Four focus states, with UNKNOWN first at ordinal 0.
 */
package unnamed;

public enum FocusMode
{		
	UNKNOWN,
	OFF,
	ON_MANUAL_AUTO,
	ON_CONTINUOUS_AUTO;
	
	private FocusMode(){}
	
}
