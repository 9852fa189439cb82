/*
 * Shared names for Firebase: the storage bucket URL, a document folder, and node keys for users,
 * tokens, messages and recent chats.
 */
package com.vellevo.chat;

public class FireBaseConstant {
    public static final String URL_STORAGE_REFERENCE = "gs://storage-bucket.example";
    public static final String FOLDER_STORAGE_DOC = "document";
    public static final String USERTABLE = "Mycare";
    public static final String TOKENS = "tokens";
    public static final String CHAT_REFERENCE = "messages";
    public static final String RECENT_CHAT = "recentchat";

}
