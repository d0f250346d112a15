/*
 * Holds one notification record for a user with its type, title, message, read state, status and
 * timestamps. Every field has a getter named after it and a setter that returns this, so updates
 * can be chained, for example setIs_read(...).setRead_at(...) in one expression.
 */
package com.zalvonia.amarrechargebd.models;

public class NotificationModel {
    private int id;
    private String user_id, notification_type, title, message;
    /**
     * is_read and status are plain ints rather than booleans, and nothing here checks their range,
     * so any value passed in is kept.
     */
    private int is_read, status;
    /**
     * The timestamps stay as strings exactly as given, with no parsing or ordering here; read_at
     * holds whatever the constructor or setRead_at last received, including null.
     */
    private String read_at, created_at, updated_at;

    public NotificationModel(int id, String user_id, String notification_type, String title, String message, int is_read, int status, String read_at, String created_at, String updated_at) {
        this.id = id;
        this.user_id = user_id;
        this.notification_type = notification_type;
        this.title = title;
        this.message = message;
        this.is_read = is_read;
        this.status = status;
        this.read_at = read_at;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    public int id() {
        return id;
    }

    public NotificationModel setId(int id) {
        this.id = id;
        return this;
    }

    public String user_id() {
        return user_id;
    }

    public NotificationModel setUser_id(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public String notification_type() {
        return notification_type;
    }

    public NotificationModel setNotification_type(String notification_type) {
        this.notification_type = notification_type;
        return this;
    }

    public String title() {
        return title;
    }

    public NotificationModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String message() {
        return message;
    }

    public NotificationModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public int is_read() {
        return is_read;
    }

    /**
     * Changing is_read does not touch read_at, so a caller who changes one must update the other
     * if the two are to stay in step.
     */
    public NotificationModel setIs_read(int is_read) {
        this.is_read = is_read;
        return this;
    }

    public int status() {
        return status;
    }

    public NotificationModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public String read_at() {
        return read_at;
    }

    public NotificationModel setRead_at(String read_at) {
        this.read_at = read_at;
        return this;
    }

    public String created_at() {
        return created_at;
    }

    public NotificationModel setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }

    public String updated_at() {
        return updated_at;
    }

    public NotificationModel setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
        return this;
    }
}
