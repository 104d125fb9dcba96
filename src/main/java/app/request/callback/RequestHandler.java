/*
 * Declares one callback that receives a request configuration together with a client
 * configuration.
 */
package app.request.callback;

import app.request.model.ClientConfig;
import app.request.model.RequestConfig;

/**
 * 请求处理接口
 */
public interface RequestHandler {

    void handle(RequestConfig requestConfig, ClientConfig clientConfig);

}
