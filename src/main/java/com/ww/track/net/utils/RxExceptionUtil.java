/*
 * Turns a throwable from a network call into a localized message. It distinguishes a missing host,
 * a timeout, the class of an HTTP status code, and parse failures, and uses a generic
 * unknown-error text for anything else.
 */
package com.ww.track.net.utils;

import com.ww.track.App;
import com.ww.track.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        // Used when the throwable matches none of the checks below.
        String strMsg = App.getStringRes(R.string.unknown_exception);

        if (e instanceof UnknownHostException) {//无网络
            strMsg = App.getStringRes(R.string.rs10158);
        } else if (e instanceof SocketTimeoutException) {//连接超时
            strMsg = App.getStringRes(R.string.rs10157);
        } else if (e instanceof HttpException) {
            strMsg = convertStatusCode((HttpException) e);
        } else if (e instanceof ParseException || e instanceof JSONException) {
            strMsg = App.getStringRes(R.string.data_parser_exception);
        }
        return strMsg;
    }

    private static String convertStatusCode(HttpException httpException) {
        // For example, 503 maps to the server-handler text, 404 to the server text, and 302 to the
        // redirect text.
        if (httpException.code() >= 500 && httpException.code() < 600) {
            return App.getStringRes(R.string.server_handler_exception);
        } else if (httpException.code() >= 400 && httpException.code() < 500) {
            return App.getStringRes(R.string.server_exception);
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            return App.getStringRes(R.string.request_redirect_exception);
        } else {
            // Codes outside 300–599 fall back to the HTTP status message carried by the exception.
            return httpException.message();
        }
    }
}
