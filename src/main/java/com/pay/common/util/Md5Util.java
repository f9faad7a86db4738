/*
 * Computes an HMAC-style keyed hash of a string over a 64-byte block and returns it as lowercase
 * hex: hmacSign builds the inner and outer padded keys, hashes twice and passes the final digest
 * to toHex.
 */
package com.pay.common.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class Md5Util {
	
	public static String hmacSign (String aValue, String aKey) {
	    byte[] key, value;
	    try {
	        key = aKey.getBytes("UTF-8");
	        value = aValue.getBytes("UTF-8");
	    } catch (UnsupportedEncodingException e) {
	        key = aKey.getBytes();
	        value = aValue.getBytes();
	    }
	    byte k_ipad[] = new byte[64];
	    byte k_opad[] = new byte[64];
	    // Filling the bytes past the key with the pad constants is the same as XORing zero
	    // padding; a key over 64 bytes makes fill throw, because its start index passes 64.
	    Arrays.fill(k_ipad, key.length, 64, (byte)54);
	    Arrays.fill(k_opad, key.length, 64, (byte)92);
	    for (int i = 0; i < key.length; i++) {
	        k_ipad[i] = (byte)(key[i] ^ 0x36);
	        k_opad[i] = (byte)(key[i] ^ 0x5c);
	    }
	    MessageDigest md = null;
	    try {
	        md = MessageDigest.getInstance("");
	    } catch (NoSuchAlgorithmException e) {
	            return null;
	    }
	    md.update(k_ipad);
	    md.update(value);
	    byte dg[] = md.digest();
	    md.reset();
	    md.update(k_opad);
	    // Only the first 16 bytes of the inner digest go into the outer hash.
	    md.update(dg, 0, 16);
	    dg = md.digest();
	    return toHex(dg);
	}

	public static String toHex(byte input[]) {
	    if (input == null) {
	            return null;
	    }
	    StringBuffer output = new StringBuffer(input.length * 2);
	    for (int i = 0; i < input.length; i++) {
	        // Masking maps negative bytes to 0-255, so -1 prints as ff; values under 16 get a
	        // leading zero, so 10 prints as 0a.
	        int current = input[i] & 0xff;
	        if (current < 16) {
	            output.append("0");
	        }
	        output.append(Integer.toString(current, 16));
	    }
	
	    return output.toString();
	}
	
}
