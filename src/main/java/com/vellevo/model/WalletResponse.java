/*
 * Gson model of a wallet reply: a status code, a message, the balance as a whole number and a list
 * of transactions, each held as four strings. A reply that leaves out the "transaction" key leaves
 * the list null.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("balance")
    @Expose
    private Integer balance;
    @SerializedName("transaction")
    @Expose
    private List<Transaction> transaction = null;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getBalance() {
        return balance;
    }

    public List<Transaction> getTransaction() {
        return transaction;
    }

    public static class Transaction {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("created")
        @Expose
        private String created;
        /**
         * The amount arrives as text, while balance above is parsed as an Integer.
         */
        @SerializedName("transaction_amount")
        @Expose
        private String transactionAmount;
        @SerializedName("transectin_type")
        @Expose
        private String transectinType;

        public String getName() {
            return name;
        }

        public String getCreated() {
            return created;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransectinType() {
            return transectinType;
        }
    }
}
