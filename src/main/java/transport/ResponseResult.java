package transport;

import java.io.IOException;

import okhttp3.Response;

/**
 * An OkHttp response as the upload queue reads it: its status code and body text.
 */
public class ResponseResult implements HttpResult {

    public final Response response;

    public ResponseResult(Response response) {
        this.response = response;
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }

    /** The body's text, "" when it can't be read. */
    @Override
    public String getBody() {
        try {
            return response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            return "";
        }
    }
}
