package com.vellevo.chat;

/**
 * One chat message as stored in Firebase Database under
 * FireBaseConstant.CHAT_REFERENCE/&lt;ChatUtils.generateMessageNodeRef&gt;/&lt;push key&gt;. sender and
 * receiver are the Mycare user nodes ("PT&lt;id&gt;", "DR&lt;id&gt;"); messagetype is "text", or
 * "document" when message holds a document's file address; time is in milliseconds.
 */
public class ChatMessage {
    private String sender;
    private String receiver;
    private String message;
    private String messagetype;
    private long time;

    public ChatMessage() {
    }

    public ChatMessage(String sender, String receiver, String message, String messagetype, long time) {
        this.sender = sender;
        this.receiver = receiver;
        this.message = message;
        this.messagetype = messagetype;
        this.time = time;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMessage() {
        return message;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public long getTime() {
        return time;
    }
}
