/*
 * Checks the email and mobile-number checks with valid, malformed and empty input.
 */
package com.vellevo.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void emailWithNameAndDomainIsValid() {
        assertTrue(AppUtils.isEmailValid("patient.one@example.co.in"));
    }

    @Test
    public void emailWithoutAtSignOrDomainIsNotValid() {
        assertFalse(AppUtils.isEmailValid("patient.example.com"));
        assertFalse(AppUtils.isEmailValid("patient@"));
        // An empty string is not a valid email.
        assertFalse(AppUtils.isEmailValid(""));
    }

    @Test
    public void mobileOfTenDigitsIsValid() {
        // Exactly ten digits is accepted.
        assertTrue(AppUtils.isValidMobile("9876543210"));
    }

    @Test
    public void mobileOfOtherLengthOrWithLettersIsNotValid() {
        assertFalse(AppUtils.isValidMobile("987654321"));
        assertFalse(AppUtils.isValidMobile("98765432101"));
        // Ten characters with letters are refused, so the length alone is not enough.
        assertFalse(AppUtils.isValidMobile("98765abcde"));
    }
}
