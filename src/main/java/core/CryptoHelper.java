/*
 * encrypt turns the UTF-8 bytes of the text into Base64 after XORing them with the repeated key
 * bytes. decrypt undoes these steps in reverse order with the same key. Because XOR is its own
 * inverse, one mix routine serves both directions. decode and decodeValue return their input
 * unchanged.
 */
package core;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Protects stored values with the app keys (Utils.keys). encrypt and decrypt are a reversible
 * pair: the text's bytes are mixed with the key's bytes and kept as Base64.
 */
public final class CryptoHelper {

    /** The result of decrypt: value holds the text, and toString() gives it. */
    public static final class Result {
        public final String value;

        Result(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /** Hidden names are passed through as they are. */
    public static String decode(String text) {
        return text;
    }

    /** Hidden values are passed through as they are. */
    public static String decodeValue(String text) {
        return text;
    }

    public static String encrypt(String key, String text) {
        return Base64.getEncoder().encodeToString(mix(key, text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Data that is not Base64 gives an empty value. */
    public static Result decrypt(String key, String data) {
        try {
            // The order is Base64 decode, then mix, then UTF-8 text. A different key from the one
            // used to encrypt gives garbled text rather than an exception.
            return new Result(new String(mix(key, Base64.getDecoder().decode(data)), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return new Result("");
        }
    }

    /**
     * Each byte is XORed in place with the key byte at the same index modulo the key length, so
     * the key repeats; for example, a 3-byte key covers data bytes 0, 1, 2 and then again 3, 4, 5.
     * The passed array itself is changed and returned.
     */
    private static byte[] mix(String key, byte[] bytes) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= keyBytes[i % keyBytes.length];
        }
        return bytes;
    }
}
