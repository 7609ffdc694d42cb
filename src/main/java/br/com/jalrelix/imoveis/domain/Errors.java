/*
 * Gson fills the code and message from ErrorCode and Message; toString quotes both, printing null
 * for an unset one.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.gson.annotations.SerializedName;

/**
 * One error of an API response's status block.
 */
public class Errors {

    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("Message")
    private String message;

    @Override
    public String toString() {
        return "Errors{" +
                "errorCode='" + errorCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
