/*
 * Checks the chat node key built from two ids: each id keeps its role tag, and the lower id comes
 * first.
 */
package com.vellevo.chat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChatUtilsTest {

    @Test
    public void messageNodeKeyNamesPatientAndDoctorWithTheLowerIdFirst() {
        assertEquals("PT5_DR12", ChatUtils.generateMessageNodeRef(5, 12));
        assertEquals("DR5_PT12", ChatUtils.generateMessageNodeRef(12, 5));
        // With equal ids the patient comes first.
        assertEquals("PT4_DR4", ChatUtils.generateMessageNodeRef(4, 4));
    }
}
