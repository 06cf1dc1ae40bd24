package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Result: what a request answered, and the raw response if any.
 */
public class Result<T> {
    public final T data;
    public final Object response;

    public Result(T data, Object response) {
        this.data = data;
        this.response = response;
    }
}
