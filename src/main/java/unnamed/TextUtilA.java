/*
 * Returns a same-length string, XOR-ing characters in pairs from the end: later ones with 0x58,
 * earlier ones with 0x20.
 */
package unnamed;

public class TextUtilA {

	
	public static String transformText(String input) {
		char[] chars = input.toCharArray();
		char[] transformed = new char[chars.length];
		
		for (int i = chars.length -1; i>=0; i--)
		{
			transformed[i] = (char)(chars[i] ^ 0x58);
			if (i-1 >=0)
				transformed[i-1]  = (char)(chars[--i] ^ 0x20); 
		}
				 
		
		return new String(transformed);
	}
	
	
}
