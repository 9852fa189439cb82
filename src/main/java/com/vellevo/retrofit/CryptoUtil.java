/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding and exchanges the
 * ciphertext as Base64 text. Both directions take the AES key from the first 32 hex characters of
 * the SHA-256 digest of a fixed string. Both run through one synchronized routine that shares a
 * static Cipher and static key and IV buffers. Those statics are assigned only by the constructor,
 * so an instance must be created before encrypt or decrypt is called.
 */
package com.vellevo.retrofit;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.RequestBody;

import okio.Buffer;

public class CryptoUtil {
    private static final String cypherInstance = "AES/CBC/PKCS5Padding";
    private static final String secretKeyInstance = "PBKDF2WithHmacSHA1";
    private static final String plainText = "sampleText";
    private static final String AESSalt = "exampleSalt";
    private static final String initializationVector = "8119745113154120";
    private static final String key = "YOUR_ENCRYPTION_KEY";
    private static final int pswdIterations = 10;
    private static final int keySize = 128;

    /**
     * Shared by every call to encryptDecrypt. That method is synchronized, so one thread's key, IV
     * and init cannot interleave with another's.
     */
    private static Cipher cipher;
    private static byte[] keyBytes;
    private static byte[] ivBytes;

    private enum EncryptMode {
        ENCRYPT, DECRYPT;
    }

    public CryptoUtil() throws NoSuchAlgorithmException, NoSuchPaddingException {
        cipher = Cipher.getInstance(cypherInstance);
        keyBytes = new byte[32];
        ivBytes = new byte[16];
    }

    /**
     * Prepends a fresh 16-character random prefix, exactly one AES block, encrypts under a
     * separate random IV, and Base64-encodes the result. With Base64.DEFAULT the output can
     * contain line breaks.
     */
    public  static String encrypt(String plainText) throws Exception {
        byte[] cipherText = encryptDecrypt(generateRandomIV16()+plainText,
                SHA256(key,32), EncryptMode.ENCRYPT,generateRandomIV16());
        return Base64.encodeToString(cipherText, Base64.DEFAULT);
    }

    public  static String decrypt(String cipherText) throws Exception {
        // In CBC mode the IV affects only the first 16-byte block of plaintext, which here is the
        // random prefix. Decrypting with an unrelated random IV therefore still recovers every
        // later byte exactly.
        byte[] plainText = encryptDecrypt(cipherText, SHA256(key,32), EncryptMode.DECRYPT,generateRandomIV16());
        String decryptedText = new String(plainText);
        // the first 16 characters are the random prefix added by encrypt
        return decryptedText.substring(16,decryptedText.length());
    }

    private static  byte[] getRaw(String plainText, String encryptionKey) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(secretKeyInstance);
            KeySpec spec = new PBEKeySpec(plainText.toCharArray(),encryptionKey.getBytes(),
                    pswdIterations, keySize);
            SecretKey secretKey =factory.generateSecret(spec);
            return secretKey.getEncoded();
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return new byte[]{};
    }

    /**
     * Writes the body into an in-memory okio Buffer through writeTo and reads it all back as
     * UTF-8, so the whole body is held in memory.
     */
    public static String requestBodyToString(RequestBody requestBody) throws IOException {
        final Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Draws 16 random bytes and hex-encodes them to 32 characters, then keeps the first 16. The
     * result is always 16 ASCII characters carrying 8 random bytes.
     */
    public static String generateRandomIV16() {
        SecureRandom ranGen = new SecureRandom();
        byte[] aesKey = new byte[16];
        ranGen.nextBytes(aesKey);
        StringBuilder hex = new StringBuilder(aesKey.length*2);
        for(byte b : aesKey) {
            hex.append(String.format("%02x", b));
        }
        if(16>hex.toString().length())
            return hex.toString();
        else
            return hex.toString().substring(0,16);
    }

    /**
     * Copies at most 32 key bytes and 16 IV bytes into the shared buffers. A 32-character hex key
     * therefore yields an AES-256 key, and a 16-character IV fills the IV exactly.
     */
    private static synchronized byte[] encryptDecrypt(String text, String encryptionKey, EncryptMode mode,
                                         String IVHex) throws UnsupportedEncodingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        int len = encryptionKey.getBytes("UTF-8").length; // length of the key	provided
        if (encryptionKey.getBytes("UTF-8").length > keyBytes.length) len = keyBytes.length;
        int ivLength = IVHex.getBytes("UTF-8").length;
        if (IVHex.getBytes("UTF-8").length > ivBytes.length) ivLength = ivBytes.length;
        System.arraycopy(encryptionKey.getBytes("UTF-8"), 0, keyBytes, 0, len);
        System.arraycopy(IVHex.getBytes("UTF-8"), 0, ivBytes, 0, ivLength);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        if (mode.equals(EncryptMode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(text.getBytes("UTF-8"));
        } else {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // Decrypt mode expects Base64 text. A wrong key or corrupted input usually surfaces as
            // BadPaddingException from doFinal.
            final byte[] decodedValue = Base64.decode(text.getBytes(), Base64.DEFAULT);
            return cipher.doFinal(decodedValue);
        }
    }

    /**
     * Hex-encodes the 32-byte digest to 64 characters, then truncates to key_length. For example,
     * a key_length of 32 keeps the first half, which is 32 bytes as UTF-8.
     */
    private static String SHA256 (String text, int key_length)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(text.getBytes("UTF-8"));

        byte[] digest = md.digest();

        StringBuilder hex = new StringBuilder(digest.length*2);
        for(byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        if(key_length>hex.toString().length())
            return hex.toString();
        else
            return hex.toString().substring(0,key_length);
    }



}
