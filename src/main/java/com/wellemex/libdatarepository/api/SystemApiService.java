package com.wellemex.libdatarepository.api;

/**
 * System endpoints; no caller uses one yet.
 */
public interface SystemApiService {
}
