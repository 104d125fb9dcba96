/*
 * Holds the result of one HTTP exchange. HttpClient fills in the status code, the reason phrase
 * and, in contentType, the body text; byte-oriented requests fill body instead. Every field starts
 * with a default, so a call that fails still returns a usable object.
 */
package app.config;

import app.strings.StringDecoder;

/**
 * Data class holding the result of an HTTP request.
 */
public class HttpResponse {

    public byte[] body;
    /**
     * This defaults to 500, so when HttpClient's call throws before any setter runs, the caller
     * sees a server-error code rather than 0.
     */
    public int statusCode = 500;
    public String reason = "";
    public long timestamp = 0;
    public String contentType = "";

    public int getStatusCode() {
        return statusCode;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return the answer's body as text, where HttpClient and HttpClientManager keep it (byte requests fill {@link #body})
     */
    public String getContentType() {
        return contentType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getReason() {
        return reason;
    }

    public byte[] getBody() {
        return body;
    }

    @Override
    public String toString() {
        // Joins decoded labels with contentType, statusCode, timestamp and reason, in that order,
        // into one line for logging.
        return StringDecoder.decode(new byte[]{}, 53) +
                contentType + "'" +
                StringDecoder.decode(new byte[]{}, 11) +
                statusCode + StringDecoder.decode(new byte[]{}, 32) + timestamp +
                StringDecoder.decode(new byte[]{}, 212) + reason + "'}";
    }
}
