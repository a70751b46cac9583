/*
 * Encrypts and decrypts text with AES in CBC mode and no cipher padding, using a key and IV built
 * once in the constructor from fixed strings. encrypt pads the text with spaces to a 16-byte
 * multiple and returns raw ciphertext bytes. decrypt expects hex text, turns it into bytes with
 * hexToBytes and returns plaintext that still ends in those spaces. bytesToHex and hexToBytes
 * convert between bytes and two-digit lowercase hex. A single Cipher is re-initialised on every
 * call, so one instance must not be used from several threads at once.
 */
package mig.app.galleryv2;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mig.Utility.Utility;

public class MCrypt {

	private String iv = "fedcba9876543210";
	private String SecretKey = "KEY_PLACEHOLDER_";
	private IvParameterSpec ivspec;;
	private SecretKeySpec keyspec;
	private Cipher cipher;

	public MCrypt() {
		ivspec = new IvParameterSpec(iv.getBytes());

		keyspec = new SecretKeySpec(SecretKey.getBytes(), "AES");

		try {
			// If getInstance fails, cipher stays null, and each later encrypt or decrypt throws
			// inside its try block, which rewraps the error.
			cipher = Cipher.getInstance("AES/CBC/NoPadding");
		} catch (NoSuchAlgorithmException e) {
			Utility.printDevMode(e);
		} catch (NoSuchPaddingException e) {
			Utility.printDevMode(e);
		}
	}

	public byte[] encrypt(String text) throws Exception {
		if (text == null || text.length() == 0) {
			throw new Exception("Empty string");
		}
		byte[] encrypted = null;
		try {
			cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
			// NoPadding requires the input length to be a multiple of 16 bytes, and padString
			// ensures that.
			encrypted = cipher.doFinal(padString(text).getBytes());
		} catch (Exception e) {
			throw new Exception("[encrypt] " + e.getMessage());
		}
		return encrypted;
	}

	public byte[] decrypt(String code) throws Exception {
		if (code == null || code.length() == 0) {
			throw new Exception("Empty string");
		}
		byte[] decrypted = null;
		try {
			cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
			// doFinal fails, and the error is rethrown, unless the hex decodes to a multiple of 16
			// bytes.
			decrypted = cipher.doFinal(hexToBytes(code));
		} catch (Exception e) {
			System.out.println("Encripted dec exp " + e);
			throw new Exception("[decrypt] " + e.getMessage());
		}
		return decrypted;
	}

	public static String bytesToHex(byte[] data) {
		if (data == null) {
			return null;
		}

		int len = data.length;
		String str = "";
		for (int i = 0; i < len; i++) {
			// Values below 16 get a leading zero, so 0x0A becomes "0a" rather than "a", and every
			// byte takes exactly two characters.
			if ((data[i] & 0xFF) < 16)
				str = str + "0" + java.lang.Integer.toHexString(data[i] & 0xFF);
			else
				str = str + java.lang.Integer.toHexString(data[i] & 0xFF);
		}
		return str;
	}

	public static byte[] hexToBytes(String str) {
		if (str == null) {
			return null;
		} else if (str.length() < 2) {
			return null;
		} else {
			// With an odd length the last character is dropped; for example, "abc" yields the
			// single byte 0xab.
			int len = str.length() / 2;
			byte[] buffer = new byte[len];
			for (int i = 0; i < len; i++) {
				buffer[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
			}
			return buffer;
		}
	}

	// Pads with spaces to a multiple of the AES block size, since the cipher uses NoPadding
	private static String padString(String source) {
		char paddingChar = ' ';
		int size = 16;
		// For example, the 5-byte "hello" gives x = 5 and 11 spaces, for 16 bytes. A 16-byte input
		// gives x = 0 and gets a full 16 more.
		int x = source.getBytes().length % size;
		int padLength = size - x;

		for (int i = 0; i < padLength; i++) {
			source += paddingChar;
		}

		return source;
	}
}
