/*
 * Contract for one request: fetch the given string with a request type, connect and read timeouts
 * and headers, and return a FetchResult or throw FetchException.
 */
package app.request;

import java.util.Map;

import common.FetchResult;

public interface Fetcher {
    FetchResult fetch(String str, RequestType requestType, int connectTimeout, int readTimeout, Map headers) throws FetchException;
}
