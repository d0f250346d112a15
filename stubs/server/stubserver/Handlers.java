/*
 * Stand-in for the unavailable backend of the app: one handler per request `type` the app sends
 * (the same handlers serve the Admin and the API path). Each handler checks and changes the Store and
 * answers a JSON object: {"status":1,"message":...,"data":...} or {"status":0,"message":...}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.LogEntry;
import stubserver.Store.Message;
import stubserver.Store.Notification;
import stubserver.Store.OutboxEntry;
import stubserver.Store.Ticket;
import stubserver.Store.Transaction;
import stubserver.Store.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Handlers {

    private static final String PHONE = "01\\d{9}";
    private static final String PIN = "\\d{6}";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    /** An admin who logged in, replied or typed within this many minutes shows as "Active". */
    private static final int ADMIN_ACTIVE_MINUTES = 5;
    private static final DateTimeFormatter PICKER_DATE = DateTimeFormatter.ofPattern("dd MMMM, yyyy", Locale.ENGLISH);
    private static final Map<String, Integer> OPERATORS = Map.of(
            "grameenphone", 1, "skitto", 1, "banglalink", 2, "robi", 3, "airtel", 4, "teletalk", 5);
    private static final Map<Integer, String> WALLETS =
            Map.of(128, "bKash", 8192, "Nagad", 256, "Rocket", 2048, "Upay");

    /** Thrown by a handler to answer {"status":0,"message":...}. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** One request: the store, the form fields and the Host header (for absolute URLs). */
    record Call(Store s, Map<String, String> p, String host) {

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        boolean has(String key) {
            return p.containsKey(key);
        }

        String need(String key, String label) {
            String v = get(key);
            refuseIf(v.isEmpty(), label + " is required");
            return v;
        }

        /** The caller identified by the session token. */
        User user() {
            User u = s.session(get("token"));
            refuseIf(u == null, "Session expired, please log in again");
            return u;
        }
    }

    private final Map<String, Function<Call, JsonObject>> handlers = new HashMap<>();

    Handlers() {
        handlers.put("login_user_using_remote_server", this::login);
        handlers.put("biometric_authentication_LoginUser", this::biometricLogin);
        handlers.put("getBiometricServerTokenUser", this::biometricChallenge);
        handlers.put("enable_biometric_authenticateUser", c -> setBiometric(c, true));
        handlers.put("disable_biometric_authenticateAdmin", c -> setBiometric(c, false));
        handlers.put("get_super_admin_data_for_globally", this::globalSettings);
        handlers.put("insert_device_log_data", this::deviceLog);
        handlers.put("save_fcm_token", this::saveFcmToken);
        handlers.put("create_user", this::createUser);
        handlers.put("send_activation_request", this::activationRequest);
        handlers.put("reset_user_password_pin", this::resetPasswordPin);
        handlers.put("update_user_details", this::updateOwnDetails);
        handlers.put("update_user_to_user_details", this::updateResellerDetails);
        handlers.put("create_user_reseller_user", this::createReseller);
        handlers.put("getUserByPhoneORUserIdForAdminApp", this::findReceiver);
        handlers.put("r2r_remote_transfer_from_user_app", this::transfer);
        handlers.put("getAllPrepaidCard", this::prepaidCards);
        handlers.put("completePurchasePrepaidCard", this::buyPrepaidCard);
        handlers.put("getAllDrivePackage", c -> catalogue(c, c.s().drivePackages));
        handlers.put("insertDrivePackageRechargeUser", c -> buyPackage(c, c.s().drivePackages, true));
        handlers.put("getALLOfferPackage", c -> catalogue(c, c.s().offers));
        handlers.put("insertOfferPackageRechargeUser", c -> buyPackage(c, c.s().offers, false));
        handlers.put("getBillPayDetails", c -> catalogue(c, c.s().billers));
        handlers.put("insertBillPayRequest", this::payBill);
        handlers.put("getBankDetails", c -> catalogue(c, c.s().banks));
        handlers.put("insertBankPayRequest", this::payBank);
        handlers.put("send_mobile_banking_transfer_user", this::mobileBanking);
        handlers.put("send_recharge_request_user", this::recharge);
        handlers.put("send_add_money_request", this::addMoney);
        handlers.put("redeem_points", this::redeemPoints);
        handlers.put("user_notification_update", this::updateNotification);
        handlers.put("create_new_user_ticket", this::createTicket);
        handlers.put("get_all_user_create_ticket", this::tickets);
        handlers.put("re_open_ticket_as_user", c -> setTicketOpen(c, true));
        handlers.put("close_ticket_as_user", c -> setTicketOpen(c, false));
        handlers.put("get_user_app_chat_messages", this::chatMessages);
        handlers.put("mark_user_chat_seen", this::markSeen);
        handlers.put("send_message_from_user", this::sendMessage);
        handlers.put("edit_from_user_message", this::editMessage);
        handlers.put("delete_user_message", this::deleteMessage);
        handlers.put("update_user_typing_indicator", this::typing);
        handlers.put("get_user_app_data", this::appData);
        handlers.put("send_phone_otp", c -> sendOtp(c, "sms"));
        handlers.put("send_email_otp", c -> sendOtp(c, "email"));
        handlers.put("check_app_update", this::checkAppUpdate);
    }

    JsonObject dispatch(Store s, String type, Map<String, String> form, String host) {
        Function<Call, JsonObject> h = handlers.get(type);
        if (h == null) {
            return fail("Unknown request type: " + type);
        }
        try {
            return h.apply(new Call(s, form, host));
        } catch (Refused e) {
            return fail(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail("Server error: " + e);
        }
    }

    // ---- JSON helpers

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], Store.GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonObject fail(String message) {
        return obj("status", 0, "message", message);
    }

    static JsonObject ok(String message) {
        return obj("status", 1, "message", message);
    }

    static JsonObject ok(String message, JsonElement data) {
        return obj("status", 1, "message", message, "data", data);
    }

    private static JsonArray array(List<?> items) {
        return Store.GSON.toJsonTree(items).getAsJsonArray();
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        return rows.stream().filter(r -> str(r, "id").equals(id)).findFirst().orElse(null);
    }

    // ---- checks shared by the money requests

    private static void refuseIf(boolean condition, String message) {
        if (condition) {
            throw new Refused(message);
        }
    }

    private static double amount(String text) {
        refuseIf(!text.matches("\\d{1,8}(\\.\\d+)?") || Double.parseDouble(text) <= 0, "Invalid amount");
        return Store.round(Double.parseDouble(text));
    }

    private static void requireActive(User u) {
        refuseIf(u.status != 1, "Your account is not active");
    }

    private static void requirePin(User u, String pin) {
        refuseIf(!u.pin.equals(pin), "Wrong PIN");
    }

    /** The PIN is checked when the request carries one (these requests do not always send it). */
    private static void checkPinIfSent(Call c, User u) {
        if (c.has("pin")) {
            requirePin(u, c.get("pin"));
        }
    }

    private static void requireFunds(User u, double amount) {
        refuseIf(u.balance < amount, "Insufficient balance: you have " + money(u.balance) + " BDT");
    }

    private static Transaction debit(double amount, int service, String type, String phone, String description) {
        Transaction t = new Transaction();
        t.debit = amount;
        t.service = service;
        t.transactionType = type;
        t.phoneNumber = phone;
        t.description = description;
        t.status = 1;
        return t;
    }

    /** The admin above the user (the user's admin_id), or the first admin. */
    private static User adminOf(Store s, User u) {
        return s.users.stream().filter(a -> a.type.equals("Admin"))
                .min(Comparator.comparing(a -> String.valueOf(a.id).equals(u.adminId) ? 0 : 1)).orElse(u);
    }

    private static int levelIndex(Store s, String level) {
        return s.userLevels.indexOf(s.level(level));
    }

    // ---- 1. login, security and account

    private JsonObject login(Call c) {
        User u = c.s().user(c.get("phone"));
        refuseIf(u == null || !u.pin.equals(c.get("pin")), "Invalid phone number or PIN");
        refuseIf(c.has("password") && !u.password.equals(c.get("password")), "Invalid password");
        return loginReply(c, u, "Login successful");
    }

    private JsonObject biometricLogin(Call c) {
        String fingerPrint = c.get("fingerPrintToken");
        String challenge = c.get("biometricServerToken");
        User u = c.s().users.stream().filter(x -> x.biometricEnabled == 1 && !fingerPrint.isEmpty()
                && x.fingerPrintToken.equals(fingerPrint)).findFirst().orElse(null);
        refuseIf(u == null || challenge.isEmpty() || !challenge.equals(u.biometricChallenge),
                "Biometric login failed, please log in with your PIN");
        u.biometricChallenge = "";
        return loginReply(c, u, "Biometric login successful");
    }

    private JsonObject loginReply(Call c, User u, String message) {
        refuseIf(u.status == 2, "This account has been terminated");
        u.lastLogin = Store.now();
        u.loginCount++;
        c.s().log(u, "Logged in to the app", "", "", "");
        User admin = adminOf(c.s(), u);
        JsonObject user = obj("id", String.valueOf(u.id), "admin_id", u.adminId, "user_id", u.userId,
                "name", u.name, "email", u.email, "phone", u.phone, "type", u.type, "business_name", u.businessName,
                "is_phone_verified", u.isPhoneVerified, "is_email_verified", u.isEmailVerified);
        return ok(message, obj("token", c.s().newSession(u),
                "domain", System.getProperty("stub.domain", StubServer.HOST),
                "admin_business_name", admin.businessName,
                "admin_sms_status", (int) num(admin.settings, "sms_status"),
                "admin_sms_balance", num(admin.settings, "sms_balance"),
                "user", user));
    }

    private JsonObject biometricChallenge(Call c) {
        User u = c.user();
        u.biometricChallenge = Store.randomHex(16);
        return ok("Biometric token issued", obj("biometricServerToken", u.biometricChallenge,
                "finger_print_token", u.biometricEnabled == 1 ? u.fingerPrintToken : ""));
    }

    private JsonObject setBiometric(Call c, boolean enable) {
        User u = c.user();
        String challenge = c.get("biometricServerToken");
        refuseIf(challenge.isEmpty() || !challenge.equals(u.biometricChallenge),
                "Biometric token mismatch, please try again");
        u.biometricChallenge = "";
        u.biometricEnabled = enable ? 1 : 0;
        u.fingerPrintToken = enable ? Store.randomHex(16) : "";
        c.s().log(u, enable ? "Enabled biometric login" : "Disabled biometric login", "", "", "");
        return ok(enable ? "Biometric login enabled" : "Biometric login disabled");
    }

    private JsonObject globalSettings(Call c) {
        return ok("Global settings", obj("super_admin", c.s().superAdmin.deepCopy()));
    }

    private JsonObject deviceLog(Call c) {
        User u = c.s().userByUserId(c.get("user_id"));
        refuseIf(u == null, "Unknown user");
        c.s().log(u, "Device login: " + c.get("brand") + " " + c.get("model"), c.get("ipv4"),
                (c.get("manufacturer") + " " + c.get("model") + " (" + c.get("device") + ")").trim(),
                "Android " + c.get("os_version"));
        return ok("Device log saved");
    }

    private JsonObject saveFcmToken(Call c) {
        User u = c.user();
        u.fcmToken = c.need("fcmToken", "FCM token");
        u.deviceInfo = c.get("device_info");
        return ok("FCM token saved");
    }

    /** Validates the fields shared by create_user and create_user_reseller_user and builds the account. */
    private static User newAccount(Call c) {
        JsonObject level = c.s().level(c.need("user_type", "Account type"));
        refuseIf(level == null, "Unknown account type");
        String name = c.need("name", "Name");
        String email = c.get("email");
        String mobile = c.get("mobile");
        refuseIf(!email.matches(EMAIL), "Invalid email address");
        refuseIf(!mobile.matches(PHONE), "Mobile number must be 11 digits starting with 01");
        refuseIf(c.get("password").length() < 6, "Password must have at least 6 characters");
        refuseIf(!c.get("pin").matches(PIN), "PIN must be 6 digits");
        refuseIf(c.s().user(mobile) != null, "This mobile number is already registered");
        refuseIf(c.s().userByEmail(email) != null, "This email is already registered");
        User u = new User();
        u.id = c.s().nextId++;
        u.userId = c.s().newUserId();
        u.name = name;
        u.email = email;
        u.phone = mobile;
        u.password = c.get("password");
        u.pin = c.get("pin");
        u.type = str(level, "level_name");
        u.createdAt = Store.now();
        return u;
    }

    private JsonObject createUser(Call c) {
        User u = newAccount(c);
        User admin = adminOf(c.s(), u);
        u.adminId = String.valueOf(admin.id);
        u.parentId = admin.id;
        u.status = 0;
        c.s().users.add(u);
        c.s().log(u, "Registered a new account", c.get("ip"), "", "");
        return ok("Account created. Log in and request activation.");
    }

    private JsonObject activationRequest(Call c) {
        User u = c.s().userByEmail(c.get("email"));
        refuseIf(u == null, "No account with this email");
        refuseIf(u.status == 1, "Your account is already active");
        refuseIf(u.status == -1, "An activation request is already under review");
        refuseIf(!Set.of("bKash", "Nagad", "Rocket", "Upay").contains(c.get("paymetMethod")),
                "Choose a payment method");
        refuseIf(!c.get("paymetPhone").matches(PHONE), "Payment phone must be 11 digits starting with 01");
        c.need("paymetTxnId", "Transaction ID");
        c.need("accountPrice", "Account price");
        c.s().request(u, "activation", c.p());
        u.status = -1;
        return ok("Activation request submitted, it will be reviewed soon");
    }

    private JsonObject resetPasswordPin(Call c) {
        String phone = c.get("phone");
        String email = c.get("email");
        User u;
        if (!phone.isEmpty() || !email.isEmpty()) {
            u = phone.isEmpty() ? c.s().userByEmail(email) : c.s().user(phone);
            refuseIf(u == null, "No account with this phone or email");
            refuseIf(!phone.isEmpty() && !email.isEmpty() && !u.email.equalsIgnoreCase(email),
                    "Phone and email do not belong to the same account");
        } else {
            u = c.user();
        }
        String value = c.get("reset_value");
        switch (c.get("reset_type")) {
            case "password" -> {
                refuseIf(value.length() < 6, "Password must have at least 6 characters");
                u.password = value;
            }
            case "pin" -> {
                refuseIf(!value.matches(PIN), "PIN must be 6 digits");
                u.pin = value;
            }
            default -> throw new Refused("Unknown reset type");
        }
        c.s().log(u, "Reset " + c.get("reset_type"), "", "", "");
        return ok("Your " + c.get("reset_type") + " has been reset");
    }

    private static void applyProfile(Call c, User u) {
        if (!c.get("name").isEmpty()) {
            u.name = c.get("name");
        }
        if (!c.get("nid").isEmpty()) {
            u.nid = c.get("nid");
        }
        String dob = c.get("date_of_birth");
        if (!dob.isEmpty()) {
            try {
                u.dateOfBirth = LocalDate.parse(dob, PICKER_DATE).toString();
            } catch (DateTimeParseException e) {
                try {
                    u.dateOfBirth = LocalDate.parse(dob).toString();
                } catch (DateTimeParseException e2) {
                    throw new Refused("Invalid date of birth");
                }
            }
        }
    }

    private JsonObject updateOwnDetails(Call c) {
        User u = c.user();
        applyProfile(c, u);
        c.s().log(u, "Updated profile", "", "", "");
        return ok("Profile updated");
    }

    private JsonObject updateResellerDetails(Call c) {
        User u = c.user();
        User r = c.get("user_id").matches("\\d{1,9}") ? c.s().userById(Integer.parseInt(c.get("user_id"))) : null;
        refuseIf(r == null || r.parentId != u.id, "This user is not one of your resellers");
        refuseIf(c.has("status") && !c.get("status").matches("[0-3]"), "Invalid status");
        applyProfile(c, r);
        if (c.has("status")) {
            r.status = Integer.parseInt(c.get("status"));
        }
        return ok("Reseller updated");
    }

    private JsonObject createReseller(Call c) {
        User u = c.user();
        requireActive(u);
        User r = newAccount(c);
        refuseIf(levelIndex(c.s(), r.type) <= levelIndex(c.s(), u.type) && !u.type.equals("Admin"),
                "You can only open accounts below your own level");
        double price = num(c.s().level(r.type), "level_price");
        requireFunds(u, price);
        r.adminId = u.adminId;
        r.parentId = u.id;
        r.status = 1;
        c.s().users.add(r);
        c.s().post(u, debit(price, 2360, "Account Open", r.phone, "Account opened: " + r.name + " (" + r.type + ")"));
        c.s().log(u, "Opened reseller account " + r.phone, c.get("ip"), "", "");
        return ok("Reseller account created for " + r.name);
    }

    // ---- 2. money and services

    /** The receiver of an R2R transfer, by phone or 16-digit user id. */
    private static User receiver(Call c, User u, String phone, String userId) {
        User r = !phone.isEmpty() ? c.s().user(phone) : !userId.isEmpty() ? c.s().userByUserId(userId) : null;
        refuseIf(r == null, "No account found");
        refuseIf(r == u, "You cannot transfer to yourself");
        boolean toAdmin = c.get("transfer_type").contains("Admin");
        refuseIf(toAdmin != r.type.equals("Admin"),
                toAdmin ? "This account is not an admin" : "This account is not a user");
        refuseIf(r.status == 2, "The receiver's account is terminated");
        return r;
    }

    private JsonObject findReceiver(Call c) {
        User u = c.user();
        User r = receiver(c, u, c.get("phone"), c.get("user_id"));
        return ok("Receiver found: " + r.name, obj("user_id", r.userId, "name", r.name, "type", r.type,
                "business_name", r.businessName));
    }

    private JsonObject transfer(Call c) {
        User u = c.user();
        requireActive(u);
        User r = receiver(c, u, c.get("receiver_phone"), c.get("receiver_user_id"));
        double amount = amount(c.get("transfer_amount"));
        requirePin(u, c.get("admin_pin"));
        requireFunds(u, amount);
        int service = c.get("transfer_type").contains("Admin") ? 2303 : 2363;
        String type = c.get("transfer_type").isEmpty() ? "R2R Transfer" : c.get("transfer_type");
        Transaction sent = c.s().post(u, debit(amount, service, type, r.phone,
                "Transfer to " + r.name + " (" + r.phone + ")"));
        Transaction received = debit(0, service, type, u.phone, "Transfer from " + u.name + " (" + u.phone + ")");
        received.credit = amount;
        received.trxId = sent.trxId;
        c.s().post(r, received);
        return ok("Transferred " + money(amount) + " BDT to " + r.name);
    }

    private JsonObject catalogue(Call c, List<JsonObject> rows) {
        c.user();
        JsonArray data = new JsonArray();
        rows.forEach(r -> data.add(r.deepCopy()));
        return ok("Loaded", data);
    }

    private JsonObject prepaidCards(Call c) {
        User u = c.user();
        JsonArray data = new JsonArray();
        for (JsonObject card : c.s().prepaidCards) {
            boolean mine = str(card, "sold").equals("1") && str(card, "user_id").equals(u.userId);
            if (str(card, "sold").equals("1") && !mine) {
                continue;
            }
            JsonObject row = card.deepCopy();
            if (!mine) {
                row.addProperty("pin", "");
                row.addProperty("serial_no", "");
            }
            data.add(row);
        }
        return ok("Loaded", data);
    }

    private JsonObject buyPrepaidCard(Call c) {
        User u = c.user();
        requireActive(u);
        checkPinIfSent(c, u);
        JsonObject card = byId(c.s().prepaidCards, c.get("card_id"));
        refuseIf(card == null, "Card not found");
        refuseIf(!str(card, "is_active").equals("1") || !str(card, "sold").equals("0"),
                "This card is no longer available");
        double price = num(card, "price");
        requireFunds(u, price);
        card.addProperty("sold", "1");
        card.addProperty("is_active", "0");
        card.addProperty("user_id", u.userId);
        card.addProperty("purchase_date", Store.now());
        Transaction t = debit(price, 22224, "Prepaid Card", "",
                "Prepaid card: " + str(card, "card_operator") + " " + str(card, "card_name"));
        t.commission = num(card, "commission");
        c.s().post(u, t);
        return ok("Card purchased", card.deepCopy());
    }

    private JsonObject buyPackage(Call c, List<JsonObject> rows, boolean drive) {
        User u = c.user();
        requireActive(u);
        checkPinIfSent(c, u);
        JsonObject pkg = byId(rows, c.get("package_id"));
        refuseIf(pkg == null, "Package not found");
        refuseIf(pkg.has("status") && !str(pkg, "status").equals("1") || drive && !pkg.has("status"),
                "This package is not available");
        String phone = c.get("phone");
        refuseIf(!phone.matches(PHONE), "Phone number must be 11 digits starting with 01");
        double price = num(pkg, "price");
        requireFunds(u, price);
        String name = drive ? str(pkg, "package_name") + " " + str(pkg, "volume")
                : c.get("offerPackageName").isEmpty() ? str(pkg, "offer_type") : c.get("offerPackageName");
        Transaction t = debit(price, drive ? 2000 : 20022, drive ? "Drive Recharge" : "Offer Recharge", phone,
                (drive ? "Drive: " : "Offer: ") + name + " to " + phone);
        t.commission = num(pkg, "commission");
        t.operatorId = OPERATORS.getOrDefault(str(pkg, "operator").toLowerCase(Locale.ROOT), 0);
        c.s().post(u, t);
        return ok((drive ? "Drive" : "Offer") + " package request accepted for " + phone);
    }

    private JsonObject payBill(Call c) {
        User u = c.user();
        requireActive(u);
        requirePin(u, c.get("pin"));
        JsonObject biller = c.s().billers.stream()
                .filter(b -> str(b, "provider_name").equalsIgnoreCase(c.get("provider_name"))).findFirst().orElse(null);
        refuseIf(biller == null, "Unknown biller");
        String account = c.need("account_number", "Account number");
        double amount = amount(c.get("amount"));
        if (str(biller, "bill_type").equals("ELECTRICITY_POSTPAID")) {
            c.need("billing_month", "Billing month");
        }
        requireFunds(u, amount);
        c.s().request(u, "bill_pay", c.p());
        Transaction t = debit(amount, 22223, str(biller, "bill_type"), c.get("phone"),
                "Bill pay: " + str(biller, "provider_name") + " " + account);
        t.status = 0;
        c.s().post(u, t);
        return ok("Bill payment request submitted");
    }

    private JsonObject payBank(Call c) {
        User u = c.user();
        requireActive(u);
        requirePin(u, c.get("pin"));
        JsonObject bank = c.s().banks.stream()
                .filter(b -> str(b, "bank_name").equalsIgnoreCase(c.get("bankName"))).findFirst().orElse(null);
        refuseIf(bank == null, "Unknown bank");
        c.need("branchName", "Branch name");
        c.need("receiverName", "Receiver name");
        String account = c.need("receiverAcc", "Receiver account");
        double amount = amount(c.get("amount"));
        refuseIf(amount < 1000, "The minimum bank transfer is 1000 BDT");
        requireFunds(u, amount);
        c.s().request(u, "bank_pay", c.p());
        Transaction t = debit(amount, 22222, "Bank Pay", "", "Bank pay: " + str(bank, "bank_name") + " " + account);
        t.status = 0;
        c.s().post(u, t);
        return ok("Bank transfer request submitted");
    }

    private JsonObject mobileBanking(Call c) {
        User u = c.user();
        requireActive(u);
        requirePin(u, c.get("pin"));
        String phone = c.get("phone");
        refuseIf(!phone.matches(PHONE), "Phone number must be 11 digits starting with 01");
        refuseIf(!c.get("serviceID").matches("\\d{1,5}") || !c.get("typeID").matches("[123]"), "Unknown service");
        String wallet = WALLETS.get(Integer.parseInt(c.get("serviceID")));
        int typeId = Integer.parseInt(c.get("typeID"));
        refuseIf(wallet == null, "Unknown service");
        double amount = amount(c.get("amount"));
        requireFunds(u, amount);
        String kind = c.get("transferTypeName");
        Transaction t = debit(amount, Integer.parseInt(c.get("serviceID")), kind, phone,
                wallet + " " + kind + " to " + phone);
        t.operatorId = c.get("operatorID").matches("\\d+") ? Integer.parseInt(c.get("operatorID")) : 1;
        t.operatorType = typeId;
        c.s().post(u, t);
        return ok(wallet + " " + kind + " of " + money(amount) + " BDT to " + phone + " accepted");
    }

    private JsonObject recharge(Call c) {
        User u = c.user();
        requireActive(u);
        checkPinIfSent(c, u);
        String phone = c.get("phone");
        refuseIf(!phone.matches(PHONE), "Phone number must be 11 digits starting with 01");
        double amount = amount(c.get("amount"));
        refuseIf(amount < 20 || amount > 1999, "Recharge amount must be between 20 and 1999 BDT");
        String operator = c.get("operator");
        Integer operatorId = OPERATORS.get(operator.toLowerCase(Locale.ROOT));
        String kind = c.get("rechargeType");
        refuseIf(operatorId == null, "Unknown operator");
        refuseIf(!kind.equals("Prepaid") && !kind.equals("Postpaid"), "Recharge type must be Prepaid or Postpaid");
        requireFunds(u, amount);
        Transaction t = debit(amount, 64, kind, phone, operator + " " + kind + " recharge to " + phone);
        t.operatorId = operatorId;
        t.operatorType = operator.equalsIgnoreCase("Skitto") ? 3 : kind.equals("Prepaid") ? 1 : 2;
        t.commission = commission(c.s(), u, "Mobile Recharge", amount);
        c.s().post(u, t);
        return ok("Recharge of " + money(amount) + " BDT to " + phone + " successful");
    }

    /** The user's admin's active commission-list row for a service: PERCENT of the amount or FIXED; else 0. */
    private static double commission(Store s, User u, String service, double amount) {
        JsonObject row = s.commissions.stream().filter(x -> str(x, "admin_id").equals(u.adminId)
                && str(x, "service_name").equals(service) && str(x, "is_active").equals("1")).findFirst().orElse(null);
        if (row == null) {
            return 0;
        }
        double value = num(row, "commission_value");
        return Store.round(str(row, "commission_type").equals("PERCENT") ? amount * value / 100 : value);
    }

    private JsonObject addMoney(Call c) {
        User u = c.user();
        refuseIf(u.type.equals("Admin"), "Admins cannot add money here");
        JsonObject method = byId(c.s().paymentMethods, c.get("payment_id"));
        refuseIf(method == null || !str(method, "is_active").equals("1"), "Choose a payment method");
        amount(c.get("amount"));
        refuseIf(!c.get("phone").matches(PHONE), "Sender number must be 11 digits starting with 01");
        String txnId = c.need("txn_id", "Transaction ID");
        refuseIf(c.s().requests.stream()
                        .anyMatch(r -> r.kind.equals("add_money") && txnId.equals(r.fields.get("txn_id"))),
                "This transaction ID was already submitted");
        c.s().request(u, "add_money", c.p());
        return ok("Add money request submitted, it will be credited after approval");
    }

    private JsonObject redeemPoints(Call c) {
        User u = c.user();
        JsonObject settings = adminOf(c.s(), u).settings;
        refuseIf(!str(settings, "redeem_settings").equalsIgnoreCase("ACTIVE"), "Point redemption is not active");
        int min = (int) num(settings, "min_redeem_point");
        refuseIf(u.points <= 0 || u.points < min, "You need at least " + min + " points to redeem");
        int points = u.points;
        Transaction t = debit(0, 1900, "Redeem Points", "", "Redeemed " + points + " points");
        t.credit = Store.round(points * num(settings, "redeem_rate"));
        u.points = 0;
        c.s().post(u, t);
        return ok("Redeemed " + points + " points for " + money(t.credit) + " BDT");
    }

    private JsonObject updateNotification(Call c) {
        Notification n = c.s().notifications.stream()
                .filter(x -> String.valueOf(x.id).equals(c.get("user_notification_id"))).findFirst().orElse(null);
        refuseIf(n == null, "Notification not found");
        if (c.get("user_notification_delete").equals("true")) {
            c.s().notifications.remove(n);
            return ok("Notification deleted");
        }
        n.isRead = 1;
        n.readAt = Store.now();
        n.updatedAt = n.readAt;
        return ok("Notification marked as read");
    }

    // ---- 3. tickets and chat

    private JsonObject createTicket(Call c) {
        User u = c.user();
        String subject = c.need("subject", "Subject");
        String priority = c.get("priority");
        refuseIf(!Set.of("Low", "Medium", "High").contains(priority), "Priority must be Low, Medium or High");
        String message = c.need("message", "Message");
        Ticket t = new Ticket();
        t.id = c.s().nextId++;
        t.publicId = "TKT" + t.id;
        t.chatType = "ticket";
        t.createdByUserId = u.userId;
        t.assignedAdminId = adminOf(c.s(), u).userId;
        t.subject = subject;
        t.description = message;
        t.priority = priority;
        t.createdAt = Store.now();
        c.s().tickets.add(t);
        c.s().addMessage(t, "User", u.userId, message, "");
        return ok("Ticket created", obj("public_id", t.publicId));
    }

    private static JsonObject ticketRow(Store s, Ticket t) {
        JsonObject o = Store.GSON.toJsonTree(t).getAsJsonObject();
        o.remove("user_typing");
        o.remove("admin_typing");
        List<Message> messages = s.messagesOf(t);
        Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        o.addProperty("last_message", last == null ? ""
                : last.message.isEmpty() && !last.attachmentUrl.isEmpty() ? "Photo" : last.message);
        o.addProperty("last_message_status", last == null ? 0 : last.isSeen);
        o.addProperty("last_sender_type", last == null ? "" : last.senderType);
        o.addProperty("last_message_time", last == null ? t.createdAt : last.createdAt);
        o.addProperty("unreadMessage",
                messages.stream().filter(m -> m.senderType.equals("Admin") && m.isSeen == 0).count());
        User admin = s.userByUserId(t.assignedAdminId);
        o.addProperty("admin_business_name", admin == null ? "Support" : admin.businessName);
        o.addProperty("admin_logo", admin == null ? "" : admin.logo);
        String lastActive = admin == null ? "" : lastActive(s, admin);
        boolean typing = s.tickets.stream().anyMatch(x -> x.assignedAdminId.equals(t.assignedAdminId)
                && x.adminTyping.equals("1"));
        boolean active = typing || !lastActive.isEmpty()
                && LocalDateTime.parse(lastActive, Store.STAMP).isAfter(LocalDateTime.now().minusMinutes(ADMIN_ACTIVE_MINUTES));
        o.addProperty("admin_user_status", active ? "Active" : "Offline");
        o.addProperty("admin_last_active_at", lastActive);
        return o;
    }

    /** The admin's last login or chat reply, whichever is later ("" when neither). */
    private static String lastActive(Store s, User admin) {
        return s.messages.stream().filter(m -> m.senderId.equals(admin.userId)).map(m -> m.createdAt)
                .reduce(admin.lastLogin, (a, b) -> a.compareTo(b) >= 0 ? a : b);
    }

    private JsonObject tickets(Call c) {
        User u = c.user();
        JsonArray data = new JsonArray();
        c.s().tickets.stream().filter(t -> t.createdByUserId.equals(u.userId))
                .sorted(Comparator.comparingInt((Ticket t) -> t.id).reversed())
                .forEach(t -> data.add(ticketRow(c.s(), t)));
        return ok("Loaded", data);
    }

    /** The caller's ticket or direct chat named by ticket_public_id or chat_group_id. */
    private static Ticket chat(Call c, User u) {
        String publicId = c.get("ticket_public_id");
        String groupId = c.get("chat_group_id");
        Ticket t = c.s().ticket(publicId.equalsIgnoreCase("null") ? "" : publicId,
                groupId.equalsIgnoreCase("null") ? "" : groupId);
        refuseIf(t == null || !t.createdByUserId.equals(u.userId), "Chat not found");
        return t;
    }

    private JsonObject setTicketOpen(Call c, boolean open) {
        Ticket t = chat(c, c.user());
        refuseIf(t.chatType.equals("direct"), "A direct chat cannot be closed or re-opened");
        refuseIf(t.status.equals("Open") == open,
                open ? "This ticket is already open" : "This ticket is already closed");
        t.status = open ? "Open" : "Closed";
        return ok(open ? "Ticket re-opened" : "Ticket closed");
    }

    private JsonObject chatMessages(Call c) {
        Ticket t = chat(c, c.user());
        JsonObject typing = obj("is_typing", t.adminTyping, "user_type", "Admin", "ticket_public_id", t.publicId,
                "chat_group_id", t.chatGroupId, "chat_type", t.chatType);
        return ok("Loaded", obj("messages", array(c.s().messagesOf(t)), "typing", typing));
    }

    private JsonObject markSeen(Call c) {
        Ticket t = chat(c, c.user());
        c.s().messagesOf(t).stream().filter(m -> m.senderType.equals("Admin")).forEach(m -> m.isSeen = 1);
        return ok("Seen");
    }

    private JsonObject sendMessage(Call c) {
        User u = c.user();
        Ticket t = chat(c, u);
        refuseIf(!t.status.equals("Open") && t.chatType.equals("ticket"),
                "This ticket is closed, re-open it to send messages");
        String text = c.get("message");
        String image = c.get("messageImage");
        refuseIf(text.isEmpty() && image.isEmpty(), "Message is empty");
        String url = "";
        if (!image.isEmpty()) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                throw new Refused("Invalid image");
            }
            String name = "chat-" + c.s().nextId++ + ".jpg";
            c.s().uploads.put(name, bytes);
            url = "https://" + c.host() + "/Amar_Recharge_API/uploads/" + name;
        }
        t.userTyping = "0";
        Message m = c.s().addMessage(t, "User", u.userId, text, url);
        return ok("Message sent", Store.GSON.toJsonTree(m));
    }

    private static Message ownMessage(Call c, User u) {
        Message m = c.s().messages.stream().filter(x -> x.messageId.equals(c.get("message_id")))
                .findFirst().orElse(null);
        refuseIf(m == null || !m.senderType.equals("User") || !m.senderId.equals(u.userId), "Message not found");
        return m;
    }

    private JsonObject editMessage(Call c) {
        Message m = ownMessage(c, c.user());
        String text = c.need("new_message", "Message");
        m.editedMessage = m.message;
        m.message = text;
        m.isEdited = 1;
        m.editCount++;
        return ok("Message edited");
    }

    private JsonObject deleteMessage(Call c) {
        c.s().messages.remove(ownMessage(c, c.user()));
        return ok("Message deleted");
    }

    private JsonObject typing(Call c) {
        Ticket t = chat(c, c.user());
        t.userTyping = c.get("is_typing").equals("1") ? "1" : "0";
        return ok("Typing updated");
    }

    // ---- 4. get_user_app_data

    private static JsonObject resellerRow(Store s, User u) {
        User parent = s.userById(u.parentId);
        JsonObject level = s.level(u.type);
        JsonObject row = obj("id", String.valueOf(u.id), "admin_id", u.adminId, "user_id", u.userId,
                "name", u.name, "email", u.email, "phone", u.phone, "mobile", u.phone,
                "type", u.type, "custype", u.type, "real_name", u.type,
                "self_price", level == null ? "0" : str(level, "level_price"),
                "business_name", u.businessName, "parent_business_name", parent == null ? "" : parent.businessName,
                "balance", money(u.balance), "reseller_point", u.points, "status", u.status,
                "nid", u.nid, "date_of_birth", u.dateOfBirth, "created_at", u.createdAt, "last_login", u.lastLogin,
                "login_count", u.loginCount, "is_phone_verified", u.isPhoneVerified,
                "is_email_verified", u.isEmailVerified,
                "is_biometric_login_enable", u.biometricEnabled, "logo", u.logo);
        u.permissions.entrySet().forEach(e -> row.add(e.getKey(), e.getValue().deepCopy()));
        return row;
    }

    private JsonObject appData(Call c) {
        Store s = c.s();
        User u = c.user();
        User admin = adminOf(s, u);
        JsonObject adminRow = obj("id", String.valueOf(admin.id), "name", admin.name,
                "business_name", admin.businessName, "phone", admin.phone, "email", admin.email, "logo", admin.logo);
        admin.settings.entrySet().forEach(e -> adminRow.add(e.getKey(), e.getValue().deepCopy()));

        List<Notification> notifications = new ArrayList<>();
        s.notifications.stream().filter(n -> n.userId.equals(u.userId)).forEach(n -> notifications.add(0, n));
        notifications.sort(Comparator.comparing((Notification n) -> n.createdAt).reversed());
        List<LogEntry> logs = new ArrayList<>();
        s.logs.stream().filter(l -> l.userId.equals(u.userId)).forEach(l -> logs.add(0, l));
        JsonArray resellers = new JsonArray();
        s.users.stream().filter(r -> r.parentId == u.id && r != u)
                .sorted(Comparator.comparing((User r) -> r.createdAt).thenComparingInt(r -> r.id).reversed())
                .forEach(r -> resellers.add(obj("id", String.valueOf(r.id), "phone", r.phone, "name", r.name,
                        "email", r.email, "type", r.type, "last_login", r.lastLogin, "balance", money(r.balance),
                        "status", r.status, "nid", r.nid, "date_of_birth", r.dateOfBirth, "created_at", r.createdAt,
                        "parent_name", u.name)));
        JsonArray commissions = new JsonArray();
        s.commissions.stream().filter(x -> str(x, "admin_id").equals(u.adminId))
                .forEach(x -> commissions.add(x.deepCopy()));
        JsonArray resellerUser = new JsonArray();
        resellerUser.add(resellerRow(s, u));

        return ok("Loaded", obj(
                "resellerUser", resellerUser,
                "getLoginUserAdminData", array(List.of(adminRow)),
                "announcement", obj("announcement", s.announcement.deepCopy()),
                "userNotifications", array(notifications),
                "payment_methods", array(s.paymentMethods),
                "userAllTrxData", array(s.transactionsOf(u)),
                "adminCommissions", commissions,
                "offerPackage", array(s.offers),
                "drivePackage", array(s.drivePackages),
                "myAllReseller", resellers,
                "getAllLogsData", array(logs),
                "getAllAdminUserLevels", array(s.userLevels)));
    }

    // ---- requests of the app code being written now

    private JsonObject sendOtp(Call c, String channel) {
        String to = channel.equals("sms") ? c.get("phone") : c.get("email");
        refuseIf(channel.equals("sms") && !to.matches("\\d{11}"), "Phone number must be 11 digits");
        refuseIf(channel.equals("email") && !to.matches(EMAIL), "Invalid email address");
        refuseIf(!c.get("otp").matches(PIN), "OTP must be 6 digits");
        OutboxEntry e = new OutboxEntry();
        e.to = to;
        e.code = c.get("otp");
        e.channel = channel;
        c.s().outbox.add(e);
        System.out.println("[stub-server] " + channel + " to " + to + ": OTP " + e.code);
        return ok("OTP sent");
    }

    private JsonObject checkAppUpdate(Call c) {
        int latest = (int) num(c.s().appVersion, "version_code");
        int installed = c.get("version_code").matches("\\d{1,9}") ? Integer.parseInt(c.get("version_code")) : 0;
        return ok(installed < latest ? "Update available" : "App is up to date", c.s().appVersion.deepCopy());
    }
}
