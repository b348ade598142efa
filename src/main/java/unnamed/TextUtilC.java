/*
 * Returns a same-length string, XOR-ing characters in pairs from the end: later ones with 0x40,
 * earlier ones with 0x5B.
 */
package unnamed;

public class TextUtilC {

	
	public static String transformText(String input) {
		char[] chars = input.toCharArray();
		char[] transformed = new char[chars.length];
		
		for (int i = chars.length -1; i>=0; i--)
		{
			transformed[i] = (char)(chars[i] ^ 0x40);
			if (i-1 >=0)
				transformed[i-1]  = (char)(chars[--i] ^ 0x5B); 
		}
				 
		
		return new String(transformed);
	}
	
	
}
