package com.vellevo.util;

public class ChatUtils {

    /**
     * Generate Message reference parent name, smaller id first.
     *
     * @param fromSenderId the from sender id
     * @param toSenderId   the to sender id
     * @return the string
     */
    public static String generateMessageNodeRef(int fromSenderId, int toSenderId) {
        return ((fromSenderId < toSenderId) ? (fromSenderId + "_" + toSenderId) : (toSenderId + "_" + fromSenderId));
    }
}
