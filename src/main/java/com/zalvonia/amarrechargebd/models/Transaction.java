/*
 * Holds one ledger entry: who it belongs to, when it happened and a description. It also carries
 * credit and debit amounts, a converted amount, the resulting balance and commission, integer
 * codes for status, service and operator, and string references such as the phone number and
 * transaction ID. Values arrive through a single nineteen-argument constructor, and every field
 * has a chained setter that returns this. Date and time are kept as separate strings, unlike
 * TransactionModel, which carries a single date.
 */
package com.zalvonia.amarrechargebd.models;

public class Transaction {
    /**
     * The record id is an int, while admin_id on the next line is a String; the two are not
     * interchangeable.
     */
    private int id;
    private String  admin_id,transaction_date, transaction_time,description;
    /**
     * Money values are doubles, so sums of many entries can pick up binary rounding, for example
     * 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double creditAmount, debitAmount,convert_amount,new_balance,commission;
    /**
     * Status, service and operator fields are numeric codes with no mapping in this class.
     */
    private int status,service,operator_id,operator_type_id;
    private String transaction_type, phoneNumber,transactionID,last4DigitSimNumber,payment_id;


    /**
     * Arguments are positional in the order shown, with runs of the same type side by side: five
     * doubles from creditAmount to commission and four ints from status to operator_type_id.
     * Swapping two of these, such as creditAmount and debitAmount, compiles without error and
     * silently stores the wrong value.
     */
    public Transaction(int id, String admin_id, String transaction_date, String transaction_time, String description, double creditAmount, double debitAmount,
                       double convert_amount, double new_balance, double commission, int status, int service, int operator_id, int operator_type_id,
                       String transaction_type, String phoneNumber, String transactionID, String last4DigitSimNumber, String payment_id) {
        this.id = id;
        this.admin_id = admin_id;
        this.transaction_date = transaction_date;
        this.transaction_time = transaction_time;
        this.description = description;
        this.creditAmount = creditAmount;
        this.debitAmount = debitAmount;
        this.convert_amount = convert_amount;
        this.new_balance = new_balance;
        this.commission = commission;
        this.status = status;
        this.service = service;
        this.operator_id = operator_id;
        this.operator_type_id = operator_type_id;
        this.transaction_type = transaction_type;
        this.phoneNumber = phoneNumber;
        this.transactionID = transactionID;
        this.last4DigitSimNumber = last4DigitSimNumber;
        this.payment_id = payment_id;
    }

    public int id() { return id; }
    public Transaction setId(int id) { this.id = id; return this; }

    public String admin_id() { return admin_id; }
    public Transaction setAdmin_id(String admin_id) { this.admin_id = admin_id; return this; }

    public String transaction_date() { return transaction_date; }
    public Transaction setTransaction_date(String transaction_date) { this.transaction_date = transaction_date; return this; }

    public String transaction_time() { return transaction_time; }
    public Transaction setTransaction_time(String transaction_time) { this.transaction_time = transaction_time; return this; }

    public String description() { return description; }
    public Transaction setDescription(String description) { this.description = description; return this; }

    public double creditAmount() { return creditAmount; }
    public Transaction setCreditAmount(double creditAmount) { this.creditAmount = creditAmount; return this; }

    public double debitAmount() { return debitAmount; }
    public Transaction setDebitAmount(double debitAmount) { this.debitAmount = debitAmount; return this; }

    public double convert_amount() { return convert_amount; }
    public Transaction setConvert_amount(double convert_amount) { this.convert_amount = convert_amount; return this; }

    /**
     * new_balance is stored as supplied and is not recomputed from creditAmount or debitAmount
     * when those setters run.
     */
    public double new_balance() { return new_balance; }
    public Transaction setNew_balance(double new_balance) { this.new_balance = new_balance; return this; }

    public double commission() { return commission; }
    public Transaction setCommission(double commission) { this.commission = commission; return this; }

    public int status() { return status; }
    public Transaction setStatus(int status) { this.status = status; return this; }

    public int service() { return service; }
    public Transaction setService(int service) { this.service = service; return this; }

    public int operator_id() { return operator_id; }
    public Transaction setOperator_id(int operator_id) { this.operator_id = operator_id; return this; }

    public int operator_type_id() { return operator_type_id; }
    public Transaction setOperator_type_id(int operator_type_id) { this.operator_type_id = operator_type_id; return this; }

    public String transaction_type() { return transaction_type; }
    public Transaction setTransaction_type(String transaction_type) { this.transaction_type = transaction_type; return this; }

    public String phoneNumber() { return phoneNumber; }
    public Transaction setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; return this; }

    public String transactionID() { return transactionID; }
    public Transaction setTransactionID(String transactionID) { this.transactionID = transactionID; return this; }

    /**
     * Holds whatever string is given; no length or digit check is done here, so the four-digit
     * form depends on the caller.
     */
    public String last4DigitSimNumber() { return last4DigitSimNumber; }
    public Transaction setLast4DigitSimNumber(String last4DigitSimNumber) { this.last4DigitSimNumber = last4DigitSimNumber; return this; }

    public String payment_id() { return payment_id; }
    public Transaction setPayment_id(String payment_id) { this.payment_id = payment_id; return this; }
}
