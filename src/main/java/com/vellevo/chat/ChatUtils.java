package com.vellevo.chat;

public class ChatUtils {

    /**
     * Builds the message node key for a patient id (first argument) and a doctor id
     * (second argument), with the lower id first.
     */
    public static String generateMessageNodeRef(int userId_1,int userId_2) {
        int lowerId = Math.min(userId_1,userId_2);
        int greaterId = Math.max(userId_1,userId_2);
        String first = String.valueOf(lowerId);
        String second = String.valueOf(greaterId);

        // Example: (12, 5) gives "DR5_PT12" and (5, 12) gives "PT5_DR12". Equal ids, as in (4, 4),
        // give "PT4_DR4".
        if(first.equals(String.valueOf(userId_1))){
            first = "PT" + first;
        }else{
            first = "DR" + first;
        }

        if(second.equals(String.valueOf(userId_2))){
            second = "DR" + second;
        }else{
            second = "PT" + second;
        }

        return first+"_"+second;
    }

}
