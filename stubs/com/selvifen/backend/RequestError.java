/* Part of the stand-in for the app's backend API server (see ApiServer): a request the server refuses, with its error code. */
package com.selvifen.backend;

class RequestError extends Exception {
    final String code;

    RequestError(String code, String message) {
        super(message);
        this.code = code;
    }
}
