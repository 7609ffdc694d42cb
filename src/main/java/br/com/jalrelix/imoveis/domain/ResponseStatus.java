/*
 * Holds the status block of a service response (error code, error list, message and stack trace)
 * as bound by Gson, with a toString that prints all four.
 */
package br.com.jalrelix.imoveis.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseStatus  {

    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("Errors")
    private List<Errors> errors;

    @SerializedName("Message")
    private String message;

    @SerializedName("StackTrace")
    private String stackTrace;


    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Success means the message is "ok" in any letter case, such as "OK"; message must be non-null
     * before this is called.
     */
    public boolean isSuccessful() {
        return message.equalsIgnoreCase("ok");
    }


    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ResponseStatus{" +
                "errorCode='" + errorCode + '\'' +
                ", errors=" + errors +
                ", message='" + message + '\'' +
                ", stackTrace='" + stackTrace + '\'' +
                '}';
    }
}
