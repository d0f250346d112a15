/*
 * Holds a lighter transaction record: a single date string, a description, credit, debit and
 * converted amounts, and integer codes for status, service, operator and operator type. It mirrors
 * part of Transaction but uses camelCase names and has no id, balance, commission or phone fields.
 * Each setter returns this, so several can be chained.
 */
package com.zalvonia.amarrechargebd.models;

public class TransactionModel {
    private String date;
    private String description;
    private double creditAmount;
    private double debitAmount;
    private double convertAmount;
    private int status;
    private int service;
    private int operatorId;
    private int operatorTypeId;

    /**
     * The three doubles and four ints are positional, so creditAmount and debitAmount, or status
     * and service, can be swapped without a compile error.
     */
    public TransactionModel(String date, String description, double creditAmount, double debitAmount,
                            double convertAmount, int status, int service, int operatorId, int operatorTypeId) {
        this.date = date;
        this.description = description;
        this.creditAmount = creditAmount;
        this.debitAmount = debitAmount;
        this.convertAmount = convertAmount;
        this.status = status;
        this.service = service;
        this.operatorId = operatorId;
        this.operatorTypeId = operatorTypeId;
    }

    /**
     * The date is kept as the given string and is never parsed or validated here.
     */
    public String date() { return date; }
    public TransactionModel setDate(String date) { this.date = date; return this; }

    public String description() { return description; }
    public TransactionModel setDescription(String description) { this.description = description; return this; }

    public double creditAmount() { return creditAmount; }
    public TransactionModel setCreditAmount(double creditAmount) { this.creditAmount = creditAmount; return this; }

    public double debitAmount() { return debitAmount; }
    public TransactionModel setDebitAmount(double debitAmount) { this.debitAmount = debitAmount; return this; }

    /**
     * convertAmount is independent of credit and debit; changing either of those does not update
     * it.
     */
    public double convertAmount() { return convertAmount; }
    public TransactionModel setConvertAmount(double convertAmount) { this.convertAmount = convertAmount; return this; }

    public int status() { return status; }
    public TransactionModel setStatus(int status) { this.status = status; return this; }

    public int service() { return service; }
    public TransactionModel setService(int service) { this.service = service; return this; }

    public int operatorId() { return operatorId; }
    public TransactionModel setOperatorId(int operatorId) { this.operatorId = operatorId; return this; }

    public int operatorTypeId() { return operatorTypeId; }
    public TransactionModel setOperatorTypeId(int operatorTypeId) { this.operatorTypeId = operatorTypeId; return this; }
}
