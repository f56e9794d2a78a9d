package com.jalvivan.lib_net;

import java.util.Map;

/**
 * Supplies the headers (the login token and the like) added to every request; asked again for
 * each request, so a changed token is sent at once. Entries with a null value are left out.
 */
public interface BuildHeadersListener {
    /**
     * Called on the request's thread for each request; it must not return null.
     */
    Map<String, String> buildHeaders();
}
