package com.peldevio.entity;

/**
 * The result of a background query, handed from the emitter to its observer; data is null when
 * nothing was found.
 */
public class AppResponse<T> {
    public T data;

    public T getData() {
        return data;
    }
}
