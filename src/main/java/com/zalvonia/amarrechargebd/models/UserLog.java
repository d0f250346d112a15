/*
 * Holds one activity log entry: a message with the IP address, browser, operating system and date
 * recorded with it. Fields are set once in the constructor and only read afterward.
 */
package com.zalvonia.amarrechargebd.models;

public class UserLog {
    private String msg;
    private String ip;
    private String browser;
    private String os;
    private String date;

    public UserLog(String msg, String ip, String browser, String os, String date) {
        this.msg = msg;
        this.ip = ip;
        this.browser = browser;
        this.os = os;
        this.date = date;
    }

    public String getMsg() { return msg; }
    public String getIp() { return ip; }
    public String getBrowser() { return browser; }
    public String getOs() { return os; }
    public String getDate() { return date; }
}
