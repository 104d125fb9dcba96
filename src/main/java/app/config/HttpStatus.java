/*
 * Defines HTTP status codes as int constants, so code such as HttpResponse.getStatusCode() can be
 * compared against names instead of bare numbers. The class holds only constants and is final, so
 * it cannot be subclassed.
 */
package app.config;

/**
 * HTTP code, success is 2 * *, redirect is 3 * *, error is 4 * * and 5 * *.
 */
public final class HttpStatus {
    public static final int CONTINUE = 100;
    public static final int SWITCHING_PROTOCOLS = 101;

    /**
     * HttpResponse starts at 500, and only a completed call overwrites it, so a check against OK
     * separates a real success from a call that never finished.
     */
    public static final int OK = 200;
    public static final int CREATED = 201;
    public static final int ACCEPTED = 202;
    public static final int NON_AUTHORITATIVE_INFORMATION = 203;
    public static final int NO_CONTENT = 204;
    public static final int RESET_CONTENT = 205;
    public static final int PARTIAL_CONTENT = 206;

    public static final int MULTIPLE_CHOICES = 300;
    public static final int MOVED_PERMANENTLY = 301;
    public static final int FOUND = 302;
    public static final int SEE_OTHER = 303;
    public static final int NOT_MODIFIED = 304;
    public static final int USE_PROXY = 305;
    /**
     * This has the same value as FOUND, 302. A comparison against either name gives the same
     * result, but a switch cannot use both as case labels.
     */
    public static final int MOVED_TEMPORARILY = 302;
    public static final int TEMPORARY_REDIRECT = 307;

    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int PAYMENT_REQUIRED = 402;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int METHOD_NOT_ALLOWED = 405;
    public static final int NOT_ACCEPTABLE = 406;
    public static final int PROXY_AUTHENTICATION_REQUIRED = 407;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int CONFLICT = 409;
    public static final int GONE = 410;
    public static final int LENGTH_REQUIRED = 411;
    public static final int PRECONDITION_FAILED = 412;
    public static final int PAYLOAD_TOO_LARGE = 413;
    public static final int URI_TOO_LONG = 414;
    public static final int UNSUPPORTED_MEDIA_TYPE = 415;
    public static final int REQUESTED_RANGE_NOT_SATISFIABLE = 416;
    public static final int EXPECTATION_FAILED = 417;

    /**
     * Codes 418 to 427 are not defined here, and 428 appears further down as
     * PRECONDITION_REQUIRED.
     */
    public static final int TOO_MANY_REQUESTS = 429;
    public static final int REQUEST_HEADER_FIELDS_TOO_LARGE = 431;


    /**
     * HttpResponse uses this value as its default statusCode, so 500 may mean a server error or a
     * request that never completed.
     */
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int NOT_IMPLEMENTED = 501;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;
    public static final int HTTP_VERSION_NOT_SUPPORTED = 505;
    public static final int INSUFFICIENT_STORAGE = 507;
    public static final int NETWORK_AUTHENTICATION_REQUIRED = 511;


    /**
     * This is an alias of REQUESTED_RANGE_NOT_SATISFIABLE; both are 416.
     */
    public static final int RANGE_NOT_SATISFIABLE = 416;
    /**
     * This is an alias of METHOD_NOT_ALLOWED; both are 405, so the two cannot share a switch.
     */
    public static final int METHOD_NOT_ALLOWED_ALT = 405;
    public static final int PRECONDITION_REQUIRED = 428;


}
