package unnamed;

public class XorStringDecoder
{
	public static String decode(String p)
	{
		int l = p.length();
		char[] c = new char[l];
		// Characters alternate between two XOR keys, starting from the end
		for (int i = l - 1; i >= 0; i--)
		{
			c[i] = (char) (p.charAt(i) ^ 0x51);
			if (--i < 0)
				break;
			c[i] = (char) (p.charAt(i) ^ 0x13);
		}

		return new String(c);
	}
}
