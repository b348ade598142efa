/*
 * Holds string tables that are built once, when the class initialises, by running
 * StringDecoder.decodeString on each entry, plus two mutable static counters.
 */
package unnamed;

public class StringConstants
{
	/**
	 * Every entry is decoded during class initialisation, so a failure in decodeString shows up as
	 * an initialisation error on first use of the class.
	 */
	public static final String[] urlParts = {
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
	};

	public static final String[] messageTemplates = {
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString("")
	};

	public static final String[] headerNames = {
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
	};


	public static final String[] suffixes = {
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
	};

	/**
	 * Decodes again on every call instead of caching the result.
	 */
	public static final String getDefaultLabel()
	{
		return StringDecoder.decodeString("");
	}

	/**
	 * Public, static and not final, so any code may change it, with no synchronisation.
	 */
	public static int versionCode = 1;

	public static int errorCount = 0;


}
