/*
 * Holds one support ticket with its identifiers, subject, description, status and priority. It
 * also keeps a snapshot of the latest message, an unread count and details of the assigned super
 * admin. All values arrive through the constructor. Each field except chat_group_id also has a
 * setter returning this, so updates such as a new last message can be chained on the same
 * instance. Dates and times are kept as the strings given, with no parsing here.
 */
package com.zalvonia.amarrechargebd.models;

public class Ticket {
    private int id;
    /**
     * All text and timestamp fields share one declaration; status and priority are plain strings,
     * with no fixed set of values enforced here.
     */
    private String public_id,chat_group_id,chat_type,
            created_by_admin_id,assigned_super_admin_id,subject,description,status,
            priority,created_at,last_message,last_sender_type,last_message_time,
            super_admin_business_name,super_admin_logo,super_admin_user_status,super_admin_last_active_at;
    /**
     * unreadMessage is a count and last_message_status an int code; both are set only through the
     * constructor or their setters and are never derived from the message fields.
     */
    private int unreadMessage,last_message_status;

    /**
     * The parameter order differs from the field order: last_message_status comes right after
     * last_message, and unreadMessage comes after last_message_time, before the super admin
     * fields. With twenty positional arguments, most of them String, a misplaced value still
     * compiles, so callers must follow this exact order.
     */
    public Ticket(int id, String public_id, String chat_group_id, String chat_type,
                  String created_by_admin_id, String assigned_super_admin_id, String subject,
                  String description, String status, String priority, String created_at,
                  String last_message, int last_message_status, String last_sender_type, String last_message_time,
                  int unreadMessage, String super_admin_business_name, String super_admin_logo,
                  String super_admin_user_status, String super_admin_last_active_at) {

        this.id = id;
        this.public_id = public_id;
        this.chat_group_id = chat_group_id;
        this.chat_type = chat_type;
        this.created_by_admin_id = created_by_admin_id;
        this.assigned_super_admin_id = assigned_super_admin_id;
        this.subject = subject;
        this.description = description;
        this.status = status;
        this.priority = priority;
        this.created_at = created_at;
        this.last_message = last_message;
        this.last_message_status = last_message_status;
        this.last_sender_type = last_sender_type;
        this.last_message_time = last_message_time;
        this.unreadMessage = unreadMessage;
        this.super_admin_business_name = super_admin_business_name;
        this.super_admin_logo = super_admin_logo;
        this.super_admin_user_status = super_admin_user_status;
        this.super_admin_last_active_at = super_admin_last_active_at;
    }

    public int id() { return id; }
    public Ticket setId(int id) { this.id = id; return this; }

    public String public_id() { return public_id; }
    public Ticket setPublic_id(String public_id) { this.public_id = public_id; return this; }

    public String created_by_admin_id() { return created_by_admin_id; }
    public Ticket setCreated_by_admin_id(String created_by_admin_id) { this.created_by_admin_id = created_by_admin_id; return this; }

    /**
     * Read-only after construction: there is no setter, so a ticket's chat group can change only
     * by building a new Ticket.
     */
    public String chat_group_id() { return chat_group_id; }

    public int last_message_status() { return last_message_status; }
    public Ticket setLast_message_status(int last_message_status) { this.last_message_status = last_message_status; return this; }

    public String assigned_super_admin_id() { return assigned_super_admin_id; }
    public Ticket setAssigned_super_admin_id(String assigned_super_admin_id) { this.assigned_super_admin_id = assigned_super_admin_id; return this; }

    public String chat_type() { return chat_type; }
    public Ticket setChat_type(String chat_type) { this.chat_type = chat_type; return this;}

    public String subject() { return subject; }
    public Ticket setSubject(String subject) { this.subject = subject; return this; }

    public String description() { return description; }
    public Ticket setDescription(String description) { this.description = description; return this;}

    public String status() { return status; }
    public Ticket setStatus(String status) { this.status = status; return this; }

    public String priority() { return priority; }
    public Ticket setPriority(String priority) { this.priority = priority; return this;}

    public String created_at() { return created_at; }
    public Ticket setCreated_at(String created_at) { this.created_at = created_at; return this; }

    /**
     * Updating last_message leaves last_sender_type, last_message_time and last_message_status as
     * they were; each must be set on its own to keep the preview consistent.
     */
    public String last_message() { return last_message; }
    public Ticket setLast_message(String last_message) { this.last_message = last_message; return this; }

    public String last_sender_type() { return last_sender_type; }
    public Ticket setLast_sender_type(String last_sender_type) { this.last_sender_type = last_sender_type; return this;}

    public String last_message_time() { return last_message_time; }
    public Ticket setLast_message_time(String last_message_time) { this.last_message_time = last_message_time; return this; }

    /**
     * Replaces the count outright rather than adding to it; for example, setUnreadMessage(0) on a
     * ticket with 3 unread leaves 0.
     */
    public int unreadMessage() { return unreadMessage; }
    public Ticket setUnreadMessage(int unreadMessage) { this.unreadMessage = unreadMessage; return this; }

    public String super_admin_business_name() { return super_admin_business_name; }
    public Ticket setSuper_admin_business_name(String super_admin_business_name) { this.super_admin_business_name = super_admin_business_name; return this; }

    public String super_admin_logo() { return super_admin_logo; }
    public Ticket setSuper_admin_logo(String super_admin_logo) { this.super_admin_logo = super_admin_logo; return this; }

    public String super_admin_user_status() { return super_admin_user_status; }
    public Ticket setSuper_admin_user_status(String super_admin_user_status) { this.super_admin_user_status = super_admin_user_status; return this; }

    public String super_admin_last_active_at() { return super_admin_last_active_at; }
    public Ticket setSuper_admin_last_active_at(String super_admin_last_active_at) { this.super_admin_last_active_at = super_admin_last_active_at; return this; }
}
