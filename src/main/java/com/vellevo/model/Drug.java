/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.vellevo.model;

public class Drug {
}
