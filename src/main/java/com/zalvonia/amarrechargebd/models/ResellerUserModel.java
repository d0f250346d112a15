/*
 * Holds one reseller account record and offers two ways to fill it from JSON. One is Gson binding
 * through the @SerializedName keys on the public fields. The other is the hand-written fromJson
 * factory, which reads an org.json JSONObject key by key. Both use the same snake_case key names,
 * so a new field needs its annotation and its fromJson line kept in step. They differ on absent
 * keys: Gson leaves a String null and a number at zero, while fromJson gives an empty string, zero
 * for ints and NaN for balance.
 */
package com.zalvonia.amarrechargebd.models;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ResellerUserModel {
    @SerializedName("id")
    public int id;

    @SerializedName("admin_id")
    public String adminId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("user_type_code")
    public String userTypeCode;

    @SerializedName("category_code")
    public String categoryCode;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("password")
    public String password;

    @SerializedName("pin")
    public String pin;

    @SerializedName("finger_print")
    public String fingerPrint;

    @SerializedName("api_key")
    public String apiKey;

    @SerializedName("total_users")
    public int totalUsers;

    @SerializedName("type")
    public String type;

    @SerializedName("logo")
    public String logo;

    @SerializedName("business_name")
    public String businessName;

    @SerializedName("whatsapp")
    public String whatsapp;

    @SerializedName("telegram")
    public String telegram;

    @SerializedName("facebook")
    public String facebook;

    @SerializedName("youtube")
    public String youtube;

    /**
     * Stored as a double; through fromJson a missing or non-numeric balance becomes NaN rather
     * than 0, so comparisons and formatting must allow for NaN.
     */
    @SerializedName("balance")
    public double balance;

    @SerializedName("last_login")
    public String lastLogin;

    @SerializedName("login_count")
    public int loginCount;

    @SerializedName("api")
    public int api;

    @SerializedName("domain_name")
    public String domainName;

    @SerializedName("nid")
    public String nid;

    @SerializedName("plan_type")
    public String planType;

    @SerializedName("date_of_birth")
    public String dateOfBirth;

    /**
     * Kept as the raw integer received; nothing in this class maps it to a meaning, unlike
     * userStatus, which is a string.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("deleted_at")
    public String deletedAt;

    @SerializedName("reseller_point")
    public int resellerPoint;

    @SerializedName("user_status")
    public String userStatus;

    @SerializedName("last_active_at")
    public String lastActiveAt;

    /**
     * The is_ flags are ints as received, not booleans; fromJson turns a missing flag into 0.
     */
    @SerializedName("is_phone_verified")
    public int isPhoneVerified;

    @SerializedName("is_email_verified")
    public int isEmailVerified;

    @SerializedName("device_ip_address")
    public String deviceIpAddress;

    @SerializedName("is_biometric_login_enable")
    public int isBiometricLoginEnable;

    @SerializedName("biometric_server_key")
    public String biometricServerKey;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("parent_business_name")
    public String parent_business_name;


    /**
     * Builds a new model from each key of json using the opt accessors, which do not throw on a
     * missing key: ints default to 0, strings to the empty string and balance to NaN. Numeric
     * strings are converted, so "5" for login_count gives 5, and a fractional value such as 2.9
     * for an int field is truncated to 2. A null json argument throws NullPointerException on the
     * first read.
     */
    public static ResellerUserModel fromJson(JSONObject json) {
        ResellerUserModel m = new ResellerUserModel();

        m.id = json.optInt("id");
        m.adminId = json.optString("admin_id");
        m.userId = json.optString("user_id");
        m.userTypeCode = json.optString("user_type_code");
        m.categoryCode = json.optString("category_code");
        m.name = json.optString("name");
        m.email = json.optString("email");
        m.phone = json.optString("phone");
        m.password = json.optString("password");
        m.pin = json.optString("pin");
        m.fingerPrint = json.optString("finger_print");
        m.apiKey = json.optString("api_key");
        m.totalUsers = json.optInt("total_users");
        m.type = json.optString("type");
        m.logo = json.optString("logo");
        m.businessName = json.optString("business_name");
        m.whatsapp = json.optString("whatsapp");
        m.telegram = json.optString("telegram");
        m.facebook = json.optString("facebook");
        m.youtube = json.optString("youtube");
        m.balance = json.optDouble("balance");
        m.lastLogin = json.optString("last_login");
        m.loginCount = json.optInt("login_count");
        m.api = json.optInt("api");
        m.domainName = json.optString("domain_name");
        m.nid = json.optString("nid");
        m.planType = json.optString("plan_type");
        m.dateOfBirth = json.optString("date_of_birth");
        m.status = json.optInt("status");
        m.createdAt = json.optString("created_at");
        m.deletedAt = json.optString("deleted_at");
        m.resellerPoint = json.optInt("reseller_point");
        m.userStatus = json.optString("user_status");
        m.lastActiveAt = json.optString("last_active_at");
        m.isPhoneVerified = json.optInt("is_phone_verified");
        m.isEmailVerified = json.optInt("is_email_verified");
        m.deviceIpAddress = json.optString("device_ip_address");
        m.isBiometricLoginEnable = json.optInt("is_biometric_login_enable");
        m.biometricServerKey = json.optString("biometric_server_key");
        m.updatedAt = json.optString("updated_at");
        // The only field kept in snake_case; its Java name is the same as its JSON key.
        m.parent_business_name = json.optString("parent_business_name");

        return m;
    }

}
