package transport;

/**
 * An HTTP answer as the upload queue reads it (RecordUploader.sendBatch): its status code and body text. The
 * OkHttp response (ResponseResult) is one.
 */
public interface HttpResult {

    int getStatusCode();

    String getBody();
}
