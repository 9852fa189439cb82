/*
 * Declares only an empty static Datum type, with no fields or methods.
 */
package com.vellevo.model;

public class DoctorDictionary {
    public static class Datum {
    }
}
