/*
 * Implements CryptoStrategy by handing each request body to CryptoUtil.encrypt; only the
 * encrypting direction is delegated.
 */
package com.vellevo.retrofit;

public class EncryptionImpl implements CryptoStrategy {
    @Override
    public String encrypt(String body) throws Exception {
        return CryptoUtil.encrypt((body));
    }

    @Override
    public String decrypt(String s) {
        return null;
    }

}
