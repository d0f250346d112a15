/*
 * Records one previously used contact value with its type and display name, plus when it was last
 * used and how many times.
 */
package com.zalvonia.amarrechargebd.models;

public class ContactHistory {
    public String historyType, historyValue, name;
    public long lastUsed;
    public int count;

    public ContactHistory(String type, String value, String name) {
        this.historyType = type;
        this.historyValue = value;
        this.name = name;
        // A new entry is stamped with the current epoch time in milliseconds and a use count of
        // one; neither has a setter, so callers update these public fields directly.
        this.lastUsed = System.currentTimeMillis();
        this.count = 1;
    }

    public String historyType() {
        return historyType;
    }

    public ContactHistory setHistoryType(String historyType) {
        this.historyType = historyType;
        return this;
    }

    public String historyValue() {
        return historyValue;
    }

    public ContactHistory setHistoryValue(String historyValue) {
        this.historyValue = historyValue;
        return this;
    }

    public String name() {
        return name;
    }

    public ContactHistory setName(String name) {
        this.name = name;
        return this;
    }
}
