/*
 * The two HTTP methods a request can use.
 */
package app.request;

/**
 * The HTTP method of a fetch.
 */
public enum RequestType {
    GET,
    POST
}
