/*
 * Stand-in for the unavailable backend of the app: the in-memory state of the replacement server.
 * It is filled from stubs/seed.json at start and on StubServer.reset(). All fields are public so that
 * tests can inspect and change them; change them only while holding StubServer.LOCK if requests may run.
 * JSON names are the field names in lower_case_with_underscores (Gson naming policy).
 */
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .disableHtmlEscaping()
            .create();
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static class User {
        public int id;
        public String adminId = "";
        public int parentId;
        public String userId = "";
        public String name = "";
        public String email = "";
        public String phone = "";
        public String password = "";
        public String pin = "";
        /** Level name (HOUSE, DGM, Dealer, Seller, Retailer) or "Admin". */
        public String type = "";
        public String businessName = "";
        public double balance;
        public int points;
        /** -1 in review, 0 inactive, 1 active, 2 terminated, 3 restricted. */
        public int status;
        public String nid = "";
        public String dateOfBirth = "";
        public String createdAt = "";
        public String lastLogin = "";
        public int loginCount;
        public int isPhoneVerified;
        public int isEmailVerified;
        public int biometricEnabled;
        public String fingerPrintToken = "";
        public String biometricChallenge = "";
        public String fcmToken = "";
        public String deviceInfo = "";
        public String logo = "";
        /**
         * Admins only: whatsapp, telegram, facebook, youtube, redeem_settings, redeem_rate, min_redeem_point,
         * sms_status, sms_balance.
         */
        public JsonObject settings = new JsonObject();
        /**
         * Service permissions sent in the user's record, e.g. {"recharge":0}: addmoney, r2r_transfer,
         * add_reseller, recharge, amar_drive, amar_offer, bkash, nagad, rocket, upay, bankpay, billpay,
         * prepaid_card, talikhata. A permission left out is granted (the app reads it as 1).
         */
        public JsonObject permissions = new JsonObject();
    }

    public static class Transaction {
        public int id;
        public String adminId = "";
        public String userId = "";
        public String transactionDate = "";
        public String transactionTime = "";
        public String description = "";
        public double credit;
        public double debit;
        public double convertAmount;
        public double newBalance;
        public double commission;
        public int status;
        public int service;
        public int operatorId;
        public int operatorType;
        public String transactionType = "";
        public String phoneNumber = "";
        public String trxId = "";
        public String simNo = "";
        public String paymentId = "";
    }

    public static class Notification {
        public int id;
        public String userId = "";
        public String notificationType = "";
        public String title = "";
        public String message = "";
        public int isRead;
        public int status = 1;
        public String readAt = "";
        public String createdAt = "";
        public String updatedAt = "";
    }

    public static class LogEntry {
        public String userId = "";
        public String activityMessage = "";
        public String ipAddress = "";
        public String browserInfo = "";
        public String osInfo = "";
        public String createdAt = "";
    }

    public static class Ticket {
        public int id;
        public String publicId = "";
        public String chatGroupId = "";
        /** "ticket" or "direct". */
        public String chatType = "ticket";
        public String createdByUserId = "";
        public String assignedAdminId = "";
        public String subject = "";
        public String description = "";
        public String status = "Open";
        public String priority = "";
        public String createdAt = "";
        public String userTyping = "0";
        public String adminTyping = "0";
    }

    public static class Message {
        public int id;
        public int ticketId;
        public String messageId = "";
        public String chatType = "";
        public String ticketPublicId = "";
        public String chatGroupId = "";
        /** "User" or "Admin". */
        public String senderType = "";
        public String senderId = "";
        public String message = "";
        public String editedMessage = "";
        public String attachmentUrl = "";
        public int isEdited;
        public int isSeen;
        public int editCount;
        public String createdAt = "";
    }

    /** An OTP "delivered" by send_phone_otp (channel sms) or send_email_otp (channel email). */
    public static class OutboxEntry {
        public String to = "";
        public String code = "";
        public String channel = "";
    }

    /** A request waiting for an admin: kind activation, add_money, bill_pay or bank_pay. */
    public static class Request {
        public int id;
        public String kind = "";
        public int userId;
        public String status = "pending";
        public String createdAt = "";
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    public JsonObject superAdmin = new JsonObject();
    public JsonObject appVersion = new JsonObject();
    public JsonObject announcement = new JsonObject();
    public List<User> users = new ArrayList<>();
    public List<Transaction> transactions = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<LogEntry> logs = new ArrayList<>();
    public List<Ticket> tickets = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<OutboxEntry> outbox = new ArrayList<>();
    public List<Request> requests = new ArrayList<>();
    public List<JsonObject> offers = new ArrayList<>();
    public List<JsonObject> drivePackages = new ArrayList<>();
    public List<JsonObject> prepaidCards = new ArrayList<>();
    public List<JsonObject> banks = new ArrayList<>();
    public List<JsonObject> billers = new ArrayList<>();
    public List<JsonObject> paymentMethods = new ArrayList<>();
    /** Admin user levels, top of the hierarchy first: level_name, level_price, level_status. */
    public List<JsonObject> userLevels = new ArrayList<>();
    public List<JsonObject> commissions = new ArrayList<>();
    /** Session token to User.id; a token is valid on both paths. */
    public Map<String, Integer> sessions = new HashMap<>();
    /** Images sent in chat, by file name, served under /Amar_Recharge_API/uploads/. */
    public Map<String, byte[]> uploads = new HashMap<>();
    /** Next id for anything created at run time (seed ids stay below it). */
    public int nextId = 10000;

    public static Store load(Path seed) {
        try {
            Store s = GSON.fromJson(Files.readString(seed, StandardCharsets.UTF_8), Store.class);
            s.sessions = new HashMap<>();
            s.uploads = new HashMap<>();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seed.toAbsolutePath(), e);
        }
    }

    // ---- look-ups (null when absent)

    public User user(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    public User userById(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    public User userByUserId(String userId) {
        return users.stream().filter(u -> u.userId.equals(userId)).findFirst().orElse(null);
    }

    public User userByEmail(String email) {
        return users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    public User session(String token) {
        Integer id = token == null || token.isEmpty() ? null : sessions.get(token);
        return id == null ? null : userById(id);
    }

    /** The user's transactions, newest first. */
    public List<Transaction> transactionsOf(User u) {
        List<Transaction> list = new ArrayList<>(transactions.stream().filter(t -> t.userId.equals(u.userId)).toList());
        Collections.reverse(list);
        return list;
    }

    public OutboxEntry lastOutbox() {
        return outbox.isEmpty() ? null : outbox.get(outbox.size() - 1);
    }

    public Ticket ticket(String publicId, String chatGroupId) {
        return tickets.stream().filter(t -> !publicId.isEmpty() ? t.publicId.equals(publicId)
                : !chatGroupId.isEmpty() && t.chatGroupId.equals(chatGroupId)).findFirst().orElse(null);
    }

    public List<Message> messagesOf(Ticket t) {
        return messages.stream().filter(m -> m.ticketId == t.id).toList();
    }

    public JsonObject level(String name) {
        return userLevels.stream().filter(l -> l.get("level_name").getAsString().equalsIgnoreCase(name))
                .findFirst().orElse(null);
    }

    // ---- changes

    public String newSession(User u) {
        String token = randomHex(32);
        sessions.put(token, u.id);
        return token;
    }

    /** Applies t.credit - t.debit to the user's balance, fills the common fields and stores the row. */
    public Transaction post(User u, Transaction t) {
        u.balance = round(u.balance + t.credit - t.debit);
        LocalDateTime now = LocalDateTime.now();
        t.id = nextId++;
        t.adminId = u.adminId;
        t.userId = u.userId;
        t.transactionDate = now.toLocalDate().toString();
        t.transactionTime = now.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        t.newBalance = u.balance;
        if (t.trxId.isEmpty()) {
            t.trxId = "TX" + now.format(DateTimeFormatter.ofPattern("yyMMdd")) + t.id;
        }
        transactions.add(t);
        return t;
    }

    public void log(User u, String message, String ip, String browser, String os) {
        LogEntry e = new LogEntry();
        e.userId = u.userId;
        e.activityMessage = message;
        e.ipAddress = ip;
        e.browserInfo = browser;
        e.osInfo = os;
        e.createdAt = now();
        logs.add(e);
    }

    public Request request(User u, String kind, Map<String, String> fields) {
        Request r = new Request();
        r.id = nextId++;
        r.kind = kind;
        r.userId = u.id;
        r.createdAt = now();
        r.fields.putAll(fields);
        r.fields.remove("token");
        r.fields.remove("pin");
        requests.add(r);
        return r;
    }

    /** What an admin would do with a pending add_money request: credit the user (service 2300, op 11/11). */
    public Transaction approveAddMoney(int requestId) {
        Request r = requests.stream().filter(x -> x.id == requestId && x.kind.equals("add_money")
                && x.status.equals("pending")).findFirst().orElseThrow();
        r.status = "approved";
        Transaction t = new Transaction();
        t.credit = Double.parseDouble(r.fields.get("amount"));
        t.service = 2300;
        t.operatorId = 11;
        t.operatorType = 11;
        t.status = 1;
        t.transactionType = "Add Money";
        t.description = "Add money received";
        t.phoneNumber = r.fields.getOrDefault("phone", "");
        t.paymentId = "PAY-" + r.id;
        return post(userById(r.userId), t);
    }

    /** What the admin side of a chat would do: a reply the app then shows as the other side. */
    public Message adminReply(Ticket t, String text) {
        return addMessage(t, "Admin", t.assignedAdminId, text, "");
    }

    public Message addMessage(Ticket t, String senderType, String senderId, String text, String attachmentUrl) {
        Message m = new Message();
        m.id = nextId++;
        m.ticketId = t.id;
        m.messageId = "MSG" + m.id;
        m.chatType = t.chatType;
        m.ticketPublicId = t.publicId;
        m.chatGroupId = t.chatGroupId;
        m.senderType = senderType;
        m.senderId = senderId;
        m.message = text;
        m.attachmentUrl = attachmentUrl;
        m.createdAt = now();
        messages.add(m);
        return m;
    }

    public String newUserId() {
        String id;
        do {
            id = String.valueOf(1_000_000_000_000_000L + (RANDOM.nextLong() & Long.MAX_VALUE) % 9_000_000_000_000_000L);
        } while (userByUserId(id) != null);
        return id;
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
