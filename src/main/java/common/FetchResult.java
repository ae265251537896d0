package common;

/**
 * What a Fetcher returns.
 */
public final class FetchResult {
}
