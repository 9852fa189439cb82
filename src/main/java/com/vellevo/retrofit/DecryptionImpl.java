/*
 * Fulfils CryptoStrategy's decrypt by delegating to the static CryptoUtil.decrypt.
 */
package com.vellevo.retrofit;

public class DecryptionImpl implements CryptoStrategy {
  @Override
  public String encrypt(String value) {
    return null;
  }
  @Override
  public String decrypt(String value) throws Exception {
    return CryptoUtil.decrypt(value);
  }
}
