/*
 * Hashes a string with MD5 after lowercasing it and removing all whitespace, and returns lowercase
 * hex, or null if MD5 is unavailable.
 */
package br.com.jalrelix.imoveis.util.events;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	public static String hash(final String inString) {
		try {
			final String string = inString.toLowerCase().replaceAll("\\s", "");
			final MessageDigest m = MessageDigest.getInstance("MD5");
			final byte[] data = string.getBytes(Charset.forName("UTF-8"));
			m.update(data, 0, data.length);
			final byte[] digest = m.digest();
			// The width is the digest length times two, 32 digits for MD5, so leading zeros the
			// BigInteger drops are padded back.
			return String.format("%0" + (digest.length << 1) + "x", new BigInteger(1, digest));
		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}


}
