/*
 * Keeps a read-only snapshot of one reseller account: identity, contact details, account type,
 * last login, balance, status and parent name, all set once in the constructor with no setters.
 */
package com.zalvonia.amarrechargebd.models;

public class MyResellerModel {
    private String id, username, name, mobile, email, custype;
    /**
     * balance is kept as text, so callers must parse it before doing arithmetic or comparing
     * amounts.
     */
    private String last_login, balance;
    /**
     * status is the only numeric field; the constructor stores whatever int it is given without
     * checking it.
     */
    private int status;
    private String nid, birth, create_date, parent_name;

    public MyResellerModel(String id, String username, String name, String mobile, String email, String custype, String last_login, String balance, int status, String nid, String birth, String create_date, String parent_name) {
        this.id = id;
        this.username = username;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.custype = custype;
        this.last_login = last_login;
        this.balance = balance;
        this.status = status;
        this.nid = nid;
        this.birth = birth;
        this.create_date = create_date;
        this.parent_name = parent_name;
    }

    public String getId() { return id; }

    public String getUsername() { return username; }

    public String getName() { return name; }

    public String getMobile() { return mobile; }

    public String getEmail() { return email; }

    public String getCustype() { return custype; }

    public String getLast_login() { return last_login; }

    public String getBalance() { return balance; }

    public int getStatus() { return status; }

    public String getNid() { return nid; }

    public String getBirth() { return birth; }

    public String getCreate_date() { return create_date; }

    public String getParent_name() { return parent_name; }
}
