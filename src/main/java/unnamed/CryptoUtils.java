/*
 * Holds two encoding schemes plus hex helpers. encrypt runs AES on the text's bytes with a key
 * that generateAesKey derives from a SecureRandom seeded with seed, and returns uppercase hex.
 * encryptString and decrypt form a block scheme in which each 16-byte block is XOR-ed with a
 * digest of a running state. The state is built from the previous state, the ciphertext and seed,
 * and the output is URL-safe Base64.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils
{

	/**
	 * Used as the SecureRandom seed for the AES key and XOR-ed into every state buffer of the
	 * block scheme.
	 */
	private static final byte[] seed = { };

	/**
	 * Draws 16 indices from 0 to 61 with Math.random, so the alphabet string needs at least 62
	 * characters or substring throws.
	 */
	private static String randomAlphanumeric()
	{
		String chars = StringDecoder.decodeString("");
		int count = 16;

		String result = "";

		while (count-- > 0)
		{
			int idx = (int) (Math.random() * 62.0);
			result = result + chars.substring(idx, idx + 1);
		}

		return result;
	}

	private static String repeat(char c, int count)
	{
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < count; i++)
		{
			sb.append(c);
		}

		return sb.toString();

	}

	public static String encrypt(String data) throws Exception
	{
		// The text is turned into bytes with the platform default charset; each ciphertext byte
		// becomes two uppercase hex digits.
		return bytesToHexUpper(aesEncrypt(generateAesKey(seed), data.getBytes()));
	}

	/**
	 * Returns lowercase hex of the digest, or an empty string when the algorithm lookup or hashing
	 * throws.
	 */
	public static String digestHex(byte[] data)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance(TextTransformer.transformText(""));
			byte[] hash = digest.digest(data);

			return bytesToHexLower(hash);
		}
		catch (Exception e)
		{
			return "";
		}
	}

	private static void appendHexByte(StringBuffer sb, byte b)
	{
		// High nibble first: the byte 0xA7 gives 'A' then '7'; the mask after the shift removes
		// sign extension from negative bytes.
		sb.append("0123456789ABCDEF".charAt((b >> 4) & 0xF));
		sb.append("0123456789ABCDEF".charAt(b & 0xF));
	}

	private static byte[] xorBytes(byte[] a, byte[] b)
	{
		// The result has a's length and b is reused cyclically: a 5-byte a with a 2-byte b uses
		// b[0], b[1], b[0], b[1], b[0].
		byte[] res = new byte[a.length];
		for (int i = 0; i < a.length; i++)
		{
			res[i] = (byte) (a[i] ^ b[i % b.length]);
		}
		return res;
	}

	public static String encryptString(String text)
	{
		// Appends 0x13 as an end marker, then pads with NULs to a multiple of 16 encoded bytes: a
		// 10-byte text becomes 11 bytes plus 5 NULs, and a 15-byte text becomes exactly 16 with no
		// padding.
		String textToEncode = text + (char) 19;
		int rem = textToEncode.getBytes().length % 16;
		if (rem != 0)
		{
			textToEncode += repeat('\0', 16 - rem);
		}

		// The output starts with a random prefix; each 16-byte block is XOR-ed with a digest of the running state
		byte[] key = CryptoUtils.randomAlphanumeric().getBytes();
		byte[] block = xorBytes(seed, key);
		// The state is capped at 512 bytes by keeping its first 512.
		while (block.length > 512)
		{
			byte[] newBlock = new byte[512];
			for (int i = 0; i < 512; i++)
			{
				newBlock[i] = block[i];
			}
			block = newBlock;
		}

		int start = 0;
		while (start < textToEncode.getBytes().length)
		{
			byte[] hash;

			try
			{
				MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeString(""));
				// The digest of the current state is the keystream for this block; if the lookup
				// throws, digestHex output is converted back to bytes.
				hash = digest.digest(block);
			}
			catch (Exception e)
			{
				hash = hexToBytes(digestHex(block));
			}
			byte[] encodedPart = xorBytes(Arrays.copyOfRange(textToEncode.getBytes(), start, start + 16), hash);

			byte[] encodedBytes = new byte[encodedPart.length + key.length];
			for (int i = 0; i < key.length; i++)
			{
				encodedBytes[i] = key[i];
			}
			int pos = key.length;
			for (byte encodedByte: encodedPart)
			{
				encodedBytes[pos] = encodedByte;
				pos++;
			}
			// key collects the output: the random prefix followed by every encrypted block in
			// order.
			key = encodedBytes;

			// The next state is this ciphertext block followed by the old state, cut to its first
			// 512 bytes and then XOR-ed with seed.
			byte[] mixedData = new byte[encodedPart.length + block.length];
			for (int i = 0; i < encodedPart.length; i++)
			{
				mixedData[i] = encodedPart[i];
			}
			pos = encodedPart.length;
			for (byte bb: block)
			{
				mixedData[pos] = bb;
				pos++;
			}
			if (mixedData.length > 512)
			{
				byte[] newBlock = new byte[512];
				for (int i = 0; i < 512; i++)
				{
					newBlock[i] = mixedData[i];
				}
				mixedData = newBlock;
			}
			block = xorBytes(seed, mixedData);
			start += 16;
		}

		// Base64 without line breaks; each '=' pad becomes '~', and decrypt turns it back before
		// decoding.
		return Base64.encodeToString(key, Base64.NO_WRAP | Base64.URL_SAFE).replace('=', '~');
	}

	private static String bytesToHexUpper(byte[] data)
	{
		if (data == null)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer(data.length * 2);
		for (int i = 0; i < data.length; i++)
		{
			appendHexByte(sb, data[i]);
		}
		return sb.toString();
	}

	private static byte[] aesEncrypt(byte[] keyBytes, byte[] data) throws Exception
	{
		SecretKey key = new SecretKeySpec(keyBytes, StringDecoder.decodeString(""));
		Cipher cipher = Cipher.getInstance(TextTransformer.transformText(""));
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public static String decrypt(String encodedData)
	{
		try
		{
			String content = encodedData.replace('~', '=');
			byte[] data = Base64.decode(content, Base64.NO_WRAP | Base64.URL_SAFE);
			int length = data.length;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int start = 16;
			// The first 16 bytes are the prefix that starts the state; ciphertext blocks begin
			// after it.
			byte[] key = xorBytes(seed, Arrays.copyOfRange(data, 0, 16));

			while (start < length)
			{
				byte[] block;
				if (start + 16 > length)
				{
					block = Arrays.copyOfRange(data, start, length - 1);
				}
				else
				{
					block = Arrays.copyOfRange(data, start, start + 16);
				}

				byte[] hash;
				try
				{
					MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeString(""));
					hash = digest.digest(key);
				}
				catch (Exception e)
				{
					hash = hexToBytes(digestHex(key));
				}

				try
				{
					// XOR-ing a ciphertext block with the digest of the state yields the plaintext
					// bytes for that block.
					baos.write(xorBytes(block, hash));
				}
				catch (Exception ignored)
				{
				}

				byte[] mixedData = new byte[block.length + key.length];
				for (int i = 0; i < block.length; i++)
				{
					mixedData[i] = block[i];
				}
				int pos = block.length;
				for (byte kb: key)
				{
					mixedData[pos] = kb;
					pos++;
				}
				// The next state is this ciphertext block followed by the old state, XOR-ed with
				// seed.
				key = xorBytes(seed, mixedData);
				start += 16;
			}

			// Strip the zero padding and the terminating 0x13 marker
			byte[] result = baos.toByteArray();
			int s = result.length - 1;
			while (result[s] == '\0')
				s--;
			if (result[s] == 19)
				s--;
			byte[] finalBytes = new byte[s + 1];
			System.arraycopy(result, 0, finalBytes, 0, finalBytes.length);
			// Bytes are decoded with the platform default charset, the same one getBytes used when
			// encoding.
			return new String(finalBytes);
		}
		catch (Exception e)
		{
			// Any exception, such as malformed Base64, is logged and null is returned.
			AppLog.logException("", e);
		}
		return null;
	}

	private static byte[] generateAesKey(byte[] seedBytes) throws Exception
	{
		KeyGenerator keyGen = KeyGenerator.getInstance(StringDecoder.decodeString(""));
		SecureRandom secRandom = SecureRandom.getInstance(TextTransformer.transformText(""), StringDecoder.decodeString(""));
		secRandom.setSeed(seedBytes);
		// The SecureRandom is seeded before the generator draws from it; the resulting AES key is
		// 128 bits, that is 16 bytes.
		keyGen.init(128, secRandom);
		SecretKey key = keyGen.generateKey();
		return key.getEncoded();
	}

	private static String bytesToHexLower(byte[] data) throws Exception
	{
		StringBuilder hexString = new StringBuilder();
		for (int i = 0; i < data.length; i++)
		{
			// Adding 0x100 forces three hex digits, so substring(1) keeps two and the leading
			// zero: byte 0x0A gives "10a", then "0a".
			String hex = Integer.toString((0xff & data[i]) + 0x100, 16).substring(1);
			hexString.append(hex);
		}
		return hexString.toString();
	}

	private static byte[] hexToBytes(String digest)
	{
		int hexLength = digest.length();
		byte[] bytes = new byte[1];
		// Parses two hex digits per byte; the array starts with one slot and grows by one each
		// time a write falls past its end.
		for (int i = 0; i < (int) Math.ceil(hexLength / 2); i += 1)
		{
			String pair;
			try
			{
				pair = digest.substring(i * 2, i * 2 + 2);
			}
			catch (Exception e)
			{
				pair = digest.substring(i * 2, i * 2 + 1) + TextTransformer.transformText("");
			}
			byte value = (byte) Integer.parseInt(pair, 16);
			try
			{
				bytes[i] = value;
			}
			catch (Exception e)
			{
				byte[] newBytes = new byte[bytes.length + 1];
				for (int k = 0; k < bytes.length; k++)
				{
					newBytes[k] = bytes[k];
				}
				newBytes[newBytes.length - 1] = value;
				bytes = newBytes;
			}
		}
		return bytes;
	}
}
