/*
 * Holds the success field of the notification send reply.
 */
package com.vellevo.chat.notification;

public class MyResponse {
    public int success;
}
