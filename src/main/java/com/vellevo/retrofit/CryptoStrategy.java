/*
 * A pair of string transforms, encrypt and decrypt, either of which may throw.
 */
package com.vellevo.retrofit;

public interface CryptoStrategy {
    String encrypt(String value) throws Exception;
    String decrypt(String value) throws Exception;
}
