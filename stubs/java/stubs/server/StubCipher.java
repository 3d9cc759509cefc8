// Stand-in support: the server side of the request cipher (app.cache.util.AppUtils.aesEncryptBase64):
// AES/CBC/PKCS5 with the key of the setting tw.cipher.key, URL-safe Base64 without padding breaks.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class StubCipher {
    /** The setting both sides read; without it both use the app's built-in key. */
    static final String KEY_SETTING = "tw.cipher.key";
    static final String DEFAULT_KEY = "AES_KEY_PLACEHOLDER_32_BYTES_XXX";

    private StubCipher() {
    }

    private static Cipher cipher(int mode) throws Exception {
        String key = System.getProperty(KEY_SETTING, DEFAULT_KEY);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("0000000000000000".getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /** The plain text of a cipher parameter, or null when it was not made with the shared key. */
    static String decrypt(String base64) {
        try {
            byte[] data = Base64.getUrlDecoder().decode(base64.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String encrypt(String text) {
        try {
            return Base64.getUrlEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
