/*
 * Implements RC4: initKey mixes the key's bytes into a 256-byte permutation, and RC4Base walks
 * that permutation to produce a keystream that is XORed with the input. Running the output through
 * again with the same key gives back the input.
 */
package com.cyvebex.tool;

/**
 * RC4 stream cipher; the same call encrypts and decrypts.
 */
public class MMRC4 {

	public static byte[] encry_RC4_byte(String data, String key) {
		if (data == null || key == null) {
			return null;
		}
		// String.getBytes here uses the platform default charset, so the same text can give
		// different bytes on different charsets.
		return RC4Base(data.getBytes(), key);
	}

	public static byte[] RC4Base(byte[] input, String key) {
		int x = 0;
		int y = 0;
		byte[] state = initKey(key);
		byte[] result = new byte[input.length];
		for (int i = 0; i < input.length; i++) {
			// Masking with 0xff keeps the indices in 0..255 and reads signed bytes as unsigned;
			// for example, a state byte of -1 counts as 255.
			x = (x + 1) & 0xff;
			y = ((state[x] & 0xff) + y) & 0xff;
			byte tmp = state[x];
			state[x] = state[y];
			state[y] = tmp;
			int xorIndex = ((state[x] & 0xff) + (state[y] & 0xff)) & 0xff;
			result[i] = (byte) (input[i] ^ state[xorIndex]);
		}
		return result;
	}

	private static byte[] initKey(String key) {
		byte[] keyBytes = key.getBytes();
		byte[] state = new byte[256];
		for (int i = 0; i < 256; i++) {
			state[i] = (byte) i;
		}
		int index = 0;
		for (int i = 0; i < 256; i++) {
			// An empty key makes keyBytes.length zero, and this modulo then throws
			// ArithmeticException.
			index = ((keyBytes[i % keyBytes.length] & 0xff) + (state[i] & 0xff) + index) & 0xff;
			byte tmp = state[i];
			state[i] = state[index];
			state[index] = tmp;
		}
		return state;
	}
}
