/*
 * Represents one row of a chat list, which is a real message, a typing indicator or a date header,
 * told apart by messageType. Real messages come from the full constructor and keep the
 * TYPE_MESSAGE default. createTyping and createDateHeader build placeholder rows with empty
 * strings and zero numbers and then switch the type. Most fields are fixed once built, while
 * message, edited_message and the type have fluent setters that return this for chaining.
 */
package com.zalvonia.amarrechargebd.models;

public class ChatMessage {
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_TYPING = 1;
    public static final int TYPE_DATE = 2;

    /**
     * Stays TYPE_MESSAGE unless one of the two factory methods or setMessageType changes it.
     */
    private int messageType = TYPE_MESSAGE;
    /**
     * Set only by createDateHeader, together with messageType TYPE_DATE; dateHeaderText stays null
     * on every other row.
     */
    private boolean isDateHeader = false;
    private String dateHeaderText;

    private int id;
    private String message_id, chat_type, ticket_public_id, chat_group_id, sender_type, sender_id, message, edited_message;
    private String attachment_url;
    private int is_edited, is_seen, edit_count;
    private String created_at;

    public ChatMessage(int id, String message_id, String chat_type, String ticket_public_id, String chat_group_id, String sender_type, String sender_id, String message, String edited_message, String attachment_url, int is_edited, int is_seen, int edit_count, String created_at) {
        this.id = id;
        this.message_id = message_id;
        this.chat_type = chat_type;
        this.ticket_public_id = ticket_public_id;
        this.chat_group_id = chat_group_id;
        this.sender_type = sender_type;
        this.sender_id = sender_id;
        this.message = message;
        this.edited_message = edited_message;
        this.attachment_url = attachment_url;
        this.is_edited = is_edited;
        this.is_seen = is_seen;
        this.edit_count = edit_count;
        this.created_at = created_at;
    }

    public static ChatMessage createTyping(String senderType) {
        // Only sender_type is kept, so the row can show who is typing; its message is empty, so
        // hasValidMessage returns false for it.
        ChatMessage chat = new ChatMessage(0, "" ,"" , "", "", senderType, "", "", "", "", 0, 0, 0, "");
        chat.setMessageType(TYPE_TYPING);
        return chat;
    }

    public static ChatMessage createDateHeader(String dateLabel) {
        ChatMessage chat = new ChatMessage(0, "" ,"" , "", "", "", "", "", "", "", 0, 0, 0, "");
        chat.isDateHeader = true;
        chat.dateHeaderText = dateLabel;
        chat.setMessageType(TYPE_DATE);
        return chat;
    }

    public int id() {
        return id;
    }

    public String message_id() {
        return message_id;
    }

    public String chat_type() {
        return chat_type;
    }

    public String ticket_public_id() {
        return ticket_public_id;
    }

    public String chat_group_id() {
        return chat_group_id;
    }

    public String sender_type() {
        return sender_type;
    }

    public String sender_id() {
        return sender_id;
    }

    public String message() {
        return message;
    }

    public ChatMessage setMessage(String message) {
        this.message = message;
        return this;
    }

    public String attachment_url() {
        return attachment_url;
    }

    public int is_edited() {
        return is_edited;
    }

    public String edited_message() {
        return edited_message;
    }

    public ChatMessage setEdited_message(String edited_message) {
        this.edited_message = edited_message;
        return this;
    }

    public int is_seen() {
        return is_seen;
    }

    public int edit_count() {
        return edit_count;
    }

    public String created_at() {
        return created_at;
    }

    public int messageType() {
        return messageType;
    }

    public boolean isDateHeader() {
        return isDateHeader;
    }

    public String getDateHeaderText() {
        return dateHeaderText;
    }

    public ChatMessage setMessageType(int type) {
        messageType = type;
        return this;
    }

    public boolean hasValidMessage() {
        // True only for text that is non-null, not blank after trimming and not the word null in
        // any case; for example "  " and "NULL" both give false, while " hi " gives true.
        return this.message != null && !this.message.trim().isEmpty() && !this.message.equalsIgnoreCase("null");
    }
}
