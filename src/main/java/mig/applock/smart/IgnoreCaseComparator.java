/*
 * Orders NewAppData entries alphabetically by display name, ignoring letter case.
 */
package mig.applock.smart;

import java.util.Comparator;

public class IgnoreCaseComparator implements Comparator<NewAppData> {

	@Override
	public int compare(NewAppData lhs, NewAppData rhs) {
		return lhs.getName().compareToIgnoreCase(rhs.getName());
		
	}
	
	
}
