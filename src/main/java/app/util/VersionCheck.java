package app.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
* This class reads system properties and provides utility methods related to version numbers.
*/ 
public class VersionCheck {

	private static final String[] lookupStrings;

	static {
		lookupStrings = new String[6];
		lookupStrings[0] = "";
		lookupStrings[1] = "";
		lookupStrings[2] = "";
		lookupStrings[3] = "";
		lookupStrings[4] = "";
		lookupStrings[5] = "";
	}

	/**
	* Returns true if the version held in a system property is at least a specified version.
	* Returns false if reading the property is not permitted.
	* @param version the specified version
	* @return true if the property's version is at least version
	* @see #isVersionAtLeast(String, String)
	*/
	public static boolean isSystemPropertyAtLeast(String version) {
		try {
			return isVersionAtLeast(
				System.getProperty(lookupStrings[5]), version);
		} catch (SecurityException se) {
			return false;
		}
	}

	/**
	* Classifies a system property by the substrings it contains.
	* @return 0 or 1 for the two recognised groups, -1 if neither matches or reading the
	* property is not permitted.
	*/
	public static int classifySystemProperty() {
		try {
			String vmName = System.getProperty(lookupStrings[2]);
			if (vmName.indexOf(lookupStrings[4]) != -1 ||
				vmName.indexOf(lookupStrings[1]) != -1)
				return 0;
			if (vmName.indexOf(lookupStrings[0]) != -1 ||
				vmName.indexOf(lookupStrings[3]) != -1)
				return 1;
			return -1;
		} catch (SecurityException se) {
			return -1;
		}
	}

	/**
	* Returns true if no number of a version is lower than the number at the same position
	* in the desired version. Only the positions that both versions have are compared.
	* Returns false if either version is null or cannot be parsed.
	* @param version a version number
	* @param desired a desired version number, in a similar format
	* @return true if version >= desired
	*/
	public static boolean isVersionAtLeast(String version, String desired) {
		if (version == null || desired == null)
			return false;

		// get number arrays
		int[] vnum = null, dnum = null;
		try {
			vnum = parseVersion(version);
			dnum = parseVersion(desired);
		} catch (NumberFormatException nfe) {
			return false;
		}

		// compare number arrays
		int shortest = Math.min(vnum.length, dnum.length);
		for (int ich = 0; ich < shortest; ich++)
			if (vnum[ich] < dnum[ich])
				return false;

		return true;
	}

	/**
	* Returns an array of the integers in a version number.
	* @param version a version number
	*/
	private static int[] parseVersion(String version)
		throws NumberFormatException {
		Vector sections = new Vector();
		StringTokenizer vc = new StringTokenizer(version, "", false);
		while (vc.hasMoreTokens()) {
			String token = vc.nextToken();
			StringTokenizer tokenAsNumber = new StringTokenizer(token, "", false);
			while (tokenAsNumber.hasMoreTokens())
				sections.addElement(tokenAsNumber.nextToken());
		}

		// make array
		int[] isections = new int[sections.size()];
		for (int ich = 0; ich < sections.size(); ich++)
			isections[ich] = Integer.parseInt((String)sections.elementAt(ich));
		return isections;
	}

}
