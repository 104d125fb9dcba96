/*
 * Thin wrappers over HashUtil: encode passes in the string's default-charset bytes, and decode
 * returns "" when HashUtil.decode gives null.
 */
package app.util;

/**
 * 字符串加解密工具类
 */
public final class StringCrypto {
	
	public static String encode(String s) {
		return HashUtil.encode(s.getBytes());
	}
	
	public static String decode(String s) {
		String decodeString = "";
		byte[] decoded = HashUtil.decode(s);
		if (null != decoded)
			decodeString = new String(decoded);
		return decodeString;
	}
}
