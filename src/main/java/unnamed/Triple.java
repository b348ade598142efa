/*
 * Immutable holder of three values with value equality; decode is a separate string helper that
 * uses no fields.
 */
package unnamed;

public class Triple<F, S, T>
{
	public final F	first;
	public final S	second;
	public final T	third;

	public Triple(F first, S second, T third)
	{
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof Triple<?, ?, ?>))
		{
			return false;
		}
		Triple<?, ?, ?> p = (Triple<?, ?, ?>) o;
		// A null field equals only null; any other field compares with its own equals.
		return (first == null ? p.first == null : first.equals(p.first))
				&& (second == null ? p.second == null : second.equals(p.second))
				&& (third == null ? p.third == null : third.equals(p.third));
	}

	@Override
	public int hashCode()
	{
		int firstHash = first == null ? 0 : first.hashCode();
		int secondHash = second == null ? 0 : second.hashCode();
		int thirdHash = third == null ? 0 : third.hashCode();
		// XOR of the three hashes: equal triples hash alike, and swapped values such as (a, b, c)
		// and (b, a, c) get the same hash.
		return firstHash ^ secondHash ^ thirdHash;
	}

	public static String decode(String p)
	{
		int l = p.length();
		char[] c = new char[l];
		// Characters alternate between two XOR keys, starting from the end
		for (int i = l - 1; i >= 0; i--)
		{
			// Walks back from the end: the last character is XOR-ed with 0x45, the one before it
			// with 0x76, and so on; in a two-character string index 1 gets 0x45 and index 0 gets
			// 0x76.
			c[i] = (char) (p.charAt(i) ^ 0x45);
			if (--i < 0)
				break;
			c[i] = (char) (p.charAt(i) ^ 0x76);
		}

		return new String(c);
	}

}
